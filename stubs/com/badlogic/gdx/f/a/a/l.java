// Stand-in for libGDX's RunnableAction (obfuscated name f.a.a.l): runs its Runnable once.
package com.badlogic.gdx.f.a.a;

public class l extends com.badlogic.gdx.f.a.a_2 {
    public Runnable runnable;
    private boolean ran;

    @Override
    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void a() {
        super.a();
        runnable = null;
    }
}
