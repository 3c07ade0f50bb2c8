// Stand-in for libGDX's Interpolation under its real name: the same curves as math.f,
// as separate instances typed Interpolation (obfuscated and real field names).
package com.badlogic.gdx.math;

public abstract class Interpolation extends f {

    public static final Interpolation linear = make(Curves::linear);
    public static final Interpolation fade = make(Curves::fade);
    public static final Interpolation sine = make(Curves::sine);
    public static final Interpolation sineIn = make(Curves::sineIn);
    public static final Interpolation sineOut = make(Curves::sineOut);
    public static final Interpolation exp5In = make(Curves::exp5In);
    public static final Interpolation swing = make(Curves::swing);
    public static final Interpolation swingIn = make(Curves::swingIn);
    public static final Interpolation swingOut = make(Curves::swingOut);
    public static final Interpolation bounceOut = make(Curves::bounceOut);

    /** sine */
    public static final Interpolation x = make(Curves::sine);
    /** sineIn */
    public static final Interpolation y = make(Curves::sineIn);
    /** sineOut */
    public static final Interpolation z = make(Curves::sineOut);
    /** bounceOut */
    public static final Interpolation R = make(Curves::bounceOut);

    protected Interpolation() {
    }

    /**
     * In libGDX, swing, bounceOut and exp5In are instances of named subclasses; here every field
     * is an anonymous subclass that forwards apply to its curve.
     */
    public static Interpolation make(Curve curve) {
        return new Interpolation() {
            @Override
            public float apply(float a) {
                return curve.at(a);
            }
        };
    }
}
