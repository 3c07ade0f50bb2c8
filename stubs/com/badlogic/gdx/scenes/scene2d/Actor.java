// Stand-in for libGDX's Actor under its real name: a thin subclass of the obfuscated
// f.a.b_2, which carries the behaviour.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends com.badlogic.gdx.f.a.b_2 {
    public Actor() {
    }
}
