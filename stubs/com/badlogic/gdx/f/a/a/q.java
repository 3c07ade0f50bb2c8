// Stand-in for libGDX's VisibleAction (obfuscated name f.a.a.q): sets the target's visibility
// through setVisible, which the game overrides.
package com.badlogic.gdx.f.a.a;

public class q extends com.badlogic.gdx.f.a.a_2 {
    public boolean visible;

    @Override
    public boolean a(float delta) {
        b.a(visible);
        return true;
    }
}
