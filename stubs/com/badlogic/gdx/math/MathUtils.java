// Stand-in for libGDX's MathUtils under its real name: math.g plus the real-named helpers.
package com.badlogic.gdx.math;

public class MathUtils extends g {
    protected MathUtils() {
    }

    public static float random() {
        return a();
    }

    public static int random(int range) {
        return a(range);
    }

    public static int random(int start, int end) {
        return a(start, end);
    }

    public static float random(float range) {
        return e(range);
    }

    public static float random(float start, float end) {
        return a(start, end);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static int clamp(int value, int min, int max) {
        return a(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return a(value, min, max);
    }

    public static int round(float value) {
        return f(value);
    }

    /**
     * Here and in cosDeg this stub returns exact Math.sin and Math.cos results, unlike libGDX,
     * which reads a precomputed lookup table and so gives approximate values.
     */
    public static float sinDeg(float degrees) {
        return (float) Math.sin(degrees * degreesToRadians);
    }

    public static float cosDeg(float degrees) {
        return (float) Math.cos(degrees * degreesToRadians);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) <= 0.000001f;
    }

    public static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }
}
