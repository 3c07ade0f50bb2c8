// Stand-in for libGDX's Color (obfuscated name graphics.b). Static constants follow
// libGDX's declaration order (a = CLEAR, b = BLACK, c = WHITE, ... z = RED); the channels
// are I = r, J = g, K = b, L = a, each 0..1.
package com.badlogic.gdx.graphics;

public class b {
    /** CLEAR */
    public static final b a = new b(0f, 0f, 0f, 0f);
    /** BLACK */
    public static final b b = new b(0f, 0f, 0f, 1f);
    /** WHITE */
    public static final b c = new b(1f, 1f, 1f, 1f);
    /** LIGHT_GRAY */
    public static final b d = new b(0.75f, 0.75f, 0.75f, 1f);
    /** GRAY */
    public static final b e = new b(0.5f, 0.5f, 0.5f, 1f);
    /** DARK_GRAY */
    public static final b f = new b(0.25f, 0.25f, 0.25f, 1f);
    /** BLUE */
    public static final b g = new b(0f, 0f, 1f, 1f);
    /** YELLOW */
    public static final b s = new b(1f, 1f, 0f, 1f);
    /** ORANGE */
    public static final b v = new b(1f, 0.65f, 0f, 1f);
    /** RED */
    public static final b z = new b(1f, 0f, 0f, 1f);

    /** r */
    public float I;
    /** g */
    public float J;
    /** b */
    public float K;
    /** a */
    public float L;

    public b() {
    }

    public b(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        clamp();
    }

    public b(b color) {
        set(color);
    }

    /** A colour from RGBA8888 bits. */
    public b(int rgba8888) {
        fromRgba8888(this, rgba8888);
    }

    public b clamp() {
        I = Math.max(0f, Math.min(1f, I));
        J = Math.max(0f, Math.min(1f, J));
        K = Math.max(0f, Math.min(1f, K));
        L = Math.max(0f, Math.min(1f, L));
        return this;
    }

    public b set(b color) {
        I = color.I;
        J = color.J;
        K = color.K;
        L = color.L;
        return this;
    }

    public b set(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        return clamp();
    }

    public b mul(b color) {
        I *= color.I;
        J *= color.J;
        K *= color.K;
        L *= color.L;
        return clamp();
    }

    public b mul(float r, float g, float b, float a) {
        I *= r;
        J *= g;
        K *= b;
        L *= a;
        return clamp();
    }

    /** Moves each channel towards target by t (0..1). */
    public b lerp(b target, float t) {
        I += t * (target.I - I);
        J += t * (target.J - J);
        K += t * (target.K - K);
        L += t * (target.L - L);
        return clamp();
    }

    public b cpy() {
        return new b(this);
    }

    public int toIntBits() {
        return ((int) (255 * L) << 24) | ((int) (255 * K) << 16) | ((int) (255 * J) << 8) | (int) (255 * I);
    }

    public static int rgba8888(b color) {
        return ((int) (color.I * 255) << 24) | ((int) (color.J * 255) << 16)
                | ((int) (color.K * 255) << 8) | (int) (color.L * 255);
    }

    /** rgba8888ToColor */
    public static void fromRgba8888(b out, int value) {
        out.I = ((value & 0xff000000) >>> 24) / 255f;
        out.J = ((value & 0x00ff0000) >>> 16) / 255f;
        out.K = ((value & 0x0000ff00) >>> 8) / 255f;
        out.L = (value & 0x000000ff) / 255f;
    }

    /** rgba8888ToColor */
    public static void b(b out, int value) {
        fromRgba8888(out, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof b)) {
            return false;
        }
        // Accepts any instance of this class or a subclass, so a Color and a b with the same bits
        // are equal here; libGDX's Color compares the exact classes first.
        return toIntBits() == ((b) o).toIntBits();
    }

    @Override
    public int hashCode() {
        // This stub hashes the packed 8-bit channels, so colours differing by less than one step
        // collide; libGDX's Color hashes the raw float bits of each channel instead.
        return toIntBits();
    }

    @Override
    public String toString() {
        return String.format("%08x", rgba8888(this));
    }
}
