// Stand-in for libGDX's RemoveActorAction (obfuscated name f.a.a.i): removes the target from its
// parent.
package com.badlogic.gdx.f.a.a;

public class i extends com.badlogic.gdx.f.a.a_2 {
    private boolean removed;

    @Override
    public boolean a(float delta) {
        if (!removed) {
            removed = true;
            b.a();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}
