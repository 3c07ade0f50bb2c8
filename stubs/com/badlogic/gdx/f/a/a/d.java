// Stand-in for libGDX's DelayAction (obfuscated name f.a.a.d): waits, then runs its action (if any).
package com.badlogic.gdx.f.a.a;

public class d extends e {
    public float duration;
    public float time;

    @Override
    public boolean a(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) {
                return false;
            }
            delta = time - duration;
        }
        if (action == null) {
            return true;
        }
        return action.a(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }
}
