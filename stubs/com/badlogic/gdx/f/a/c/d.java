// Stand-in for libGDX's ChangeListener (obfuscated name f.a.c.d). The optimiser removed the
// parameters of changed(), so it is the no-argument a(). Called for each ChangeEvent that reaches
// the actor (a slider's value change, a button's click).
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public abstract class d implements com.badlogic.gdx.f.a.d {
    public d() {
    }

    /** handle(event) */
    @Override
    public boolean a(com.badlogic.gdx.f.a.c_2 event) {
        if (!(event instanceof ChangeListener.ChangeEvent)) {
            return false;
        }
        a();
        return false;
    }

    /** changed() */
    public abstract void a();
}
