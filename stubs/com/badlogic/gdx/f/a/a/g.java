// Stand-in for libGDX's ParallelAction (obfuscated name f.a.a.g): runs all its actions at once and
// is done when all are.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;
import java.util.ArrayList;

public class g extends a_2 {
    public final ArrayList<a_2> actions = new ArrayList<>();
    private boolean complete;

    /** addAction(action) */
    public void a(a_2 action) {
        actions.add(action);
        if (a != null) {
            action.setActor(a);
        }
    }

    @Override
    public boolean a(float delta) {
        if (complete) {
            return true;
        }
        // libGDX unsets the pool while this loop runs; here a removal frees this action at once.
        complete = true;
        for (int k = 0; k < actions.size() && a != null; k++) {
            a_2 action = actions.get(k);
            if (action.a != null && !action.a(delta)) {
                complete = false;
            }
            // an action may have removed this one from its actor
            if (a == null) {
                return true;
            }
        }
        return complete;
    }

    @Override
    public void setActor(b_2 actor) {
        for (a_2 action : actions) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (a_2 action : actions) {
            action.restart();
        }
    }

    @Override
    public void a() {
        super.a();
        actions.clear();
    }
}
