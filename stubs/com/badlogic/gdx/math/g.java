// Stand-in for libGDX's MathUtils (obfuscated name math.g): random numbers, clamp, round.
// Integer random bounds are inclusive, as in libGDX.
package com.badlogic.gdx.math;

import java.util.Random;

public class g {
    public static final float PI = (float) Math.PI;
    public static final float degreesToRadians = PI / 180f;
    public static final float radiansToDegrees = 180f / PI;

    /**
     * java.util.Random here, where libGDX uses RandomXS128, so a fixed seed yields different
     * numbers.
     */
    public static Random random = new Random();

    protected g() {
    }

    /** random 0 (inclusive) to 1 (exclusive) */
    public static float a() {
        return random.nextFloat();
    }

    /** random 0..range, inclusive */
    public static int a(int range) {
        return random.nextInt(range + 1);
    }

    /** random start..end, inclusive */
    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** random start..end */
    public static float a(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** random 0..range */
    public static float e(float range) {
        return random.nextFloat() * range;
    }

    /** clamp */
    public static float a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** clamp */
    public static int a(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** round to the nearest integer */
    public static int f(float value) {
        return Math.round(value);
    }
}
