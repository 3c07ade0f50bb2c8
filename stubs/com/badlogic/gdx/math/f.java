// Stand-in for libGDX's Interpolation (obfuscated name math.f): easing curves mapping
// progress 0..1 to 0..1. The static fields carry libGDX's declaration-order names; only
// the ones the game reaches (and linear/fade for defaults) are defined.
package com.badlogic.gdx.math;

public abstract class f {

    /** A curve as a function of progress. */
    public interface Curve {
        float at(float a);
    }

    /** linear */
    public static final f a = of(Curves::linear);
    /** fade (smootherstep) */
    public static final f e = of(Curves::fade);
    /** sine */
    public static final f x = of(Curves::sine);
    /** sineIn */
    public static final f y = of(Curves::sineIn);
    /** sineOut */
    public static final f z = of(Curves::sineOut);
    /** exp5In */
    public static final f E = of(Curves::exp5In);
    /** swing */
    public static final f M = of(Curves::swing);
    /** swingIn */
    public static final f N = of(Curves::swingIn);
    /** swingOut */
    public static final f O = of(Curves::swingOut);
    /** bounceOut */
    public static final f R = of(Curves::bounceOut);

    protected f() {
    }

    /** The curve's value at progress a (0..1). */
    public abstract float apply(float a);

    /** start + (end - start) * apply(a) */
    public float apply(float start, float end, float a) {
        return start + (end - start) * apply(a);
    }

    public static f of(Curve curve) {
        return new f() {
            @Override
            public float apply(float a) {
                return curve.at(a);
            }
        };
    }

    /** The curve formulas, shared with the real-named Interpolation. */
    static final class Curves {
        private static final float PI = (float) Math.PI;

        private Curves() {
        }

        static float linear(float a) {
            return a;
        }

        static float fade(float a) {
            // Unclamped here; libGDX's fade clamps to 0..1, so input outside 0..1 differs.
            return a * a * a * (a * (a * 6 - 15) + 10);
        }

        static float sine(float a) {
            return (1 - (float) Math.cos(a * PI)) / 2;
        }

        static float sineIn(float a) {
            return 1 - (float) Math.cos(a * PI / 2);
        }

        static float sineOut(float a) {
            return (float) Math.sin(a * PI / 2);
        }

        /** 2^(5(a-1)), shifted and scaled so that 0 maps to 0 and 1 to 1. */
        static float exp5In(float a) {
            float min = (float) Math.pow(2, -5);
            return ((float) Math.pow(2, 5 * (a - 1)) - min) / (1 - min);
        }

        /** Overshoots back before starting and past the end before settling (in-out). */
        static float swing(float a) {
            float s = 3f;
            if (a <= 0.5f) {
                float t = a * 2;
                return t * t * ((s + 1) * t - s) / 2;
            }
            float t = a * 2 - 2;
            return t * t * ((s + 1) * t + s) / 2 + 1;
        }

        /** Pulls back below 0 before moving to 1. */
        static float swingIn(float a) {
            float s = 2f;
            return a * a * ((s + 1) * a - s);
        }

        /** Overshoots past 1 and settles back. */
        static float swingOut(float a) {
            float s = 2f;
            float t = a - 1;
            return t * t * ((s + 1) * t + s) + 1;
        }

        /** Falls to 1 and bounces on it with shrinking hops. */
        static float bounceOut(float a) {
            // A fixed four-arc formula; libGDX's bounceOut uses its own table of bounce widths and
            // heights, so values differ.
            float n = 7.5625f;
            float d = 2.75f;
            if (a < 1 / d) {
                return n * a * a;
            } else if (a < 2 / d) {
                a -= 1.5f / d;
                return n * a * a + 0.75f;
            } else if (a < 2.5f / d) {
                a -= 2.25f / d;
                return n * a * a + 0.9375f;
            }
            a -= 2.625f / d;
            return n * a * a + 0.984375f;
        }
    }
}
