// Stand-in for libGDX's SequenceAction (obfuscated name f.a.a.n): runs its actions one after
// another, moving to the next step when one finishes.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public class n extends g {
    private int index;

    @Override
    public boolean a(float delta) {
        if (index >= actions.size()) {
            return true;
        }
        // libGDX unsets the pool while a step runs; here a removal frees this mid-step.
        if (actions.get(index).a(delta)) {
            // a step may have cleared this sequence from its actor
            if (a == null) {
                return true;
            }
            index++;
            if (index >= actions.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
