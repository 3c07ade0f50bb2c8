// Stand-in for libGDX's Screen (obfuscated name n).
package com.badlogic.gdx;

public interface n {
    /** render */
    void a(float delta);

    /** resize */
    void b(int width, int height);

    /** dispose */
    void a();

    /** show */
    default void b() {
    }

    /** hide */
    default void c() {
    }

    /** pause */
    default void d() {
    }

    /** resume */
    default void e() {
    }
}
