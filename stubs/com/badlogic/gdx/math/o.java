// Stand-in for libGDX's Vector2 (obfuscated name math.o). Fields follow libGDX's order:
// d = x, e = y (a/b/c would be the static X, Y, Zero).
package com.badlogic.gdx.math;

public class o {
    /** x */
    public float d;
    /** y */
    public float e;

    public o() {
    }

    public o(float x, float y) {
        this.d = x;
        this.e = y;
    }

    public o(o v) {
        this.d = v.d;
        this.e = v.e;
    }

    /** set */
    public o a(o v) {
        d = v.d;
        e = v.e;
        return this;
    }

    /** set */
    public o a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    /** cpy: a new vector with the same coordinates */
    public o b() {
        return new o(this);
    }

    /** nor: scales to length 1 (a zero vector stays zero) */
    public o nor() {
        float len = len();
        if (len != 0) {
            d /= len;
            e /= len;
        }
        return this;
    }

    /** scl */
    public o b(float scalar) {
        d *= scalar;
        e *= scalar;
        return this;
    }

    /** add */
    public o c(o v) {
        d += v.d;
        e += v.e;
        return this;
    }

    public o add(float x, float y) {
        d += x;
        e += y;
        return this;
    }

    public o sub(o v) {
        d -= v.d;
        e -= v.e;
        return this;
    }

    public o sub(float x, float y) {
        d -= x;
        e -= y;
        return this;
    }

    public float len() {
        return (float) Math.sqrt(d * d + e * e);
    }

    public float dst(o v) {
        float dx = v.d - d;
        float dy = v.e - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float dst(float x, float y) {
        float dx = x - d;
        float dy = y - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Angle in degrees from the x axis, 0..360. */
    public float angle() {
        float angle = (float) Math.toDegrees(Math.atan2(e, d));
        return angle < 0 ? angle + 360 : angle;
    }

    public o rotate(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float nx = d * cos - e * sin;
        float ny = d * sin + e * cos;
        d = nx;
        e = ny;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike libGDX's getClass check, instanceof makes an o and a Vector2 with the same
        // coordinates equal.
        if (!(obj instanceof o)) {
            return false;
        }
        o v = (o) obj;
        return Float.floatToIntBits(d) == Float.floatToIntBits(v.d)
                && Float.floatToIntBits(e) == Float.floatToIntBits(v.e);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(d) + Float.floatToIntBits(e);
    }

    @Override
    public String toString() {
        return "(" + d + "," + e + ")";
    }
}
