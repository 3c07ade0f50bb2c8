// Stand-in for libGDX's DelegateAction (obfuscated name f.a.a.e): wraps one action.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

public abstract class e extends a_2 {
    public a_2 action;

    /** setAction(action) */
    public void a(a_2 action) {
        this.action = action;
    }

    @Override
    public void setActor(b_2 actor) {
        if (action != null) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void setTarget(b_2 target) {
        if (action != null) {
            action.setTarget(target);
        }
        super.setTarget(target);
    }

    @Override
    public void restart() {
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void a() {
        super.a();
        action = null;
    }
}
