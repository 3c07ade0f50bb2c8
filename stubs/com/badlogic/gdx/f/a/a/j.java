// Stand-in for libGDX's RepeatAction (obfuscated name f.a.a.j): runs its action d times, or
// forever when d is -1.
package com.badlogic.gdx.f.a.a;

public class j extends e {
    public static final int FOREVER = -1;
    /** repeat count */
    public int d;
    private int executedCount;
    private boolean finished;

    @Override
    public boolean a(float delta) {
        if (executedCount == d) {
            return true;
        }
        // With no action this never ends, where libGDX's RepeatAction throws on a null action.
        if (action != null && action.a(delta)) {
            if (finished) {
                return true;
            }
            if (d > 0) {
                executedCount++;
            }
            if (executedCount == d) {
                return true;
            }
            if (action != null) {
                action.restart();
            }
        }
        return false;
    }

    /** finish(): ends after the current run */
    public void finish() {
        finished = true;
    }

    @Override
    public void restart() {
        super.restart();
        executedCount = 0;
        finished = false;
    }
}
