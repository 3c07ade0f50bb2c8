// Stand-in for libGDX's RelativeTemporalAction (obfuscated name f.a.a.h): updates by the change
// in progress since the last act.
package com.badlogic.gdx.f.a.a;

public abstract class h extends p {
    private float lastPercent;

    @Override
    protected void d() {
        lastPercent = 0;
    }

    @Override
    protected void b(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    protected abstract void updateRelative(float percentDelta);
}
