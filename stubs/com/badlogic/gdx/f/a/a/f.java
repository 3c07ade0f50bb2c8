// Stand-in for libGDX's MoveToAction (obfuscated name f.a.a.f): moves the target through the
// 3-argument setPosition(x, y, alignment), which the game overrides to move attached effects.
package com.badlogic.gdx.f.a.a;

public class f extends p {
    public float startX, startY;
    public float endX, endY;
    /** bottom left */
    public int alignment = 12;

    @Override
    protected void d() {
        startX = b.xAt(alignment);
        startY = b.yAt(alignment);
    }

    @Override
    protected void b(float percent) {
        float x;
        float y;
        if (percent == 0) {
            x = startX;
            y = startY;
        } else if (percent == 1) {
            x = endX;
            y = endY;
        } else {
            x = startX + (endX - startX) * percent;
            y = startY + (endY - startY) * percent;
        }
        b.a(x, y, alignment);
    }

    @Override
    public void a() {
        super.a();
        alignment = 12;
    }
}
