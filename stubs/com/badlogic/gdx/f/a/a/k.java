// Stand-in for libGDX's RotateByAction (obfuscated name f.a.a.k): adds its amount to the target's
// rotation over the duration.
package com.badlogic.gdx.f.a.a;

public class k extends h {
    public float amount;

    @Override
    protected void updateRelative(float percentDelta) {
        b.p += amount * percentDelta;
    }
}
