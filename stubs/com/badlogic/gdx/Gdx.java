// Stand-in for libGDX's Gdx: the static service slots the backend fills in.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static g input;
    public static Files files;
    public static Graphics graphics;
    public static GL20 gl;
    public static l net;
    public static Audio audio;
}
