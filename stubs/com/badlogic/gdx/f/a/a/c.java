// Stand-in for libGDX's ColorAction (obfuscated name f.a.a.c): tweens the target colour (all four
// channels) from its value at begin to the end colour.
package com.badlogic.gdx.f.a.a;

public class c extends p {
    private float startR, startG, startB, startA;
    public com.badlogic.gdx.graphics.b color;
    public final com.badlogic.gdx.graphics.b end = new com.badlogic.gdx.graphics.b();

    @Override
    protected void d() {
        if (color == null) {
            color = b.q_2;
        }
        startR = color.I;
        startG = color.J;
        startB = color.K;
        startA = color.L;
    }

    @Override
    protected void b(float percent) {
        color.I = startR + (end.I - startR) * percent;
        color.J = startG + (end.J - startG) * percent;
        color.K = startB + (end.K - startB) * percent;
        color.L = startA + (end.L - startA) * percent;
    }

    @Override
    public void a() {
        super.a();
        color = null;
    }
}
