// Stand-in for libGDX's Touchable under its real name. Java can't alias an enum, so this holds
// the obfuscated f.a.i constants, letting `actor.e = Touchable.a` type-check.
package com.badlogic.gdx.scenes.scene2d;

public final class Touchable {
    public static final com.badlogic.gdx.f.a.i a = com.badlogic.gdx.f.a.i.a;
    public static final com.badlogic.gdx.f.a.i b = com.badlogic.gdx.f.a.i.b;
    public static final com.badlogic.gdx.f.a.i c = com.badlogic.gdx.f.a.i.c;
    public static final com.badlogic.gdx.f.a.i enabled = com.badlogic.gdx.f.a.i.a;
    public static final com.badlogic.gdx.f.a.i disabled = com.badlogic.gdx.f.a.i.b;
    public static final com.badlogic.gdx.f.a.i childrenOnly = com.badlogic.gdx.f.a.i.c;

    private Touchable() {
    }
}
