// Stand-in for libGDX's Rectangle (obfuscated name math.m). Fields follow libGDX's order:
// c = x, d = y, e = width, f = height.
package com.badlogic.gdx.math;

public class m {
    public float c;
    public float d;
    public float e;
    public float f;

    public m() {
    }

    public m(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    /** set */
    public m a(float x, float y, float width, float height) {
        this.c = x;
        this.d = y;
        this.e = width;
        this.f = height;
        return this;
    }

    public boolean contains(float x, float y) {
        return x >= c && x <= c + e && y >= d && y <= d + f;
    }

    public boolean overlaps(m r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }

    @Override
    public String toString() {
        return "[" + c + "," + d + "," + e + "," + f + "]";
    }
}
