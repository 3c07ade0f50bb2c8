// Stand-in for libGDX's Path (obfuscated name math.i): a curve sampled by t in 0..1.
package com.badlogic.gdx.math;

public interface i<T> {
    /** valueAt: writes the point at t into out and returns it */
    T a(T out, float t);

    /** derivativeAt: writes the direction at t into out and returns it */
    T b(T out, float t);
}
