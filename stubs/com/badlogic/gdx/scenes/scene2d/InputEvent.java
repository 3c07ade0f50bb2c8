// Stand-in for libGDX's InputEvent under its real name: a thin subclass of the obfuscated
// f.a.f. The stage creates its events as this class, so both listener kinds receive them.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.f.a.f {
    public InputEvent() {
    }
}
