// Stand-in for libGDX's Group under its real name: a thin subclass of the obfuscated f.a.e,
// which carries the behaviour.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.f.a.e {
    public Group() {
    }
}
