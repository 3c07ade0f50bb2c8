// Stand-in for libGDX's Button (obfuscated name f.a.b.a): a table that fires a ChangeEvent when
// it is clicked (touch down and up inside it) and not disabled.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class a extends q {
    public boolean disabled;

    public a() {
        e = com.badlogic.gdx.f.a.i.a;
        a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                return !disabled;
            }

            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (!disabled && x >= 0 && x < j && y >= 0 && y < k_2) {
                    // Unlike libGDX, a click here toggles no checked state.
                    a.this.a(new ChangeListener.ChangeEvent());
                }
            }
        });
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }
}
