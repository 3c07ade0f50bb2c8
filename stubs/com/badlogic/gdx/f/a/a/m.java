// Stand-in for libGDX's ScaleToAction (obfuscated name f.a.a.m): scales the target through
// setScale(x, y), which the game overrides.
package com.badlogic.gdx.f.a.a;

public class m extends p {
    public float startX, startY;
    public float endX, endY;

    @Override
    protected void d() {
        startX = b.n;
        startY = b.o;
    }

    @Override
    protected void b(float percent) {
        b.d(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
