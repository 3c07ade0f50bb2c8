// Stand-in for libGDX's SizeToAction (obfuscated name f.a.a.o): sizes the target through
// setSize(width, height). The game writes the end size d, e directly.
package com.badlogic.gdx.f.a.a;

public class o extends p {
    public float startWidth, startHeight;
    /** end width */
    public float d;
    /** end height */
    public float e;

    @Override
    protected void d() {
        startWidth = b.j;
        startHeight = b.k_2;
    }

    @Override
    protected void b(float percent) {
        b.c(startWidth + (d - startWidth) * percent, startHeight + (e - startHeight) * percent);
    }
}
