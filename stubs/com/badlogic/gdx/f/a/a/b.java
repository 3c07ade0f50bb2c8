// Stand-in for libGDX's AlphaAction (obfuscated name f.a.a.b): tweens the target colour's alpha
// (q_2.L) from its value at begin to the end value.
package com.badlogic.gdx.f.a.a;

public class b extends p {
    public float start;
    public float end;
    public com.badlogic.gdx.graphics.b color;

    @Override
    protected void d() {
        if (color == null) {
            color = b.q_2;
        }
        start = color.L;
    }

    @Override
    protected void b(float percent) {
        color.L = start + (end - start) * percent;
    }

    @Override
    public void a() {
        super.a();
        color = null;
    }
}
