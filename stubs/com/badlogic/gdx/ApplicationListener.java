// Stand-in for libGDX's ApplicationListener (real name, obfuscated members).
package com.badlogic.gdx;

public interface ApplicationListener {
    /** create */
    void a();

    /** resize */
    void a(int width, int height);

    /** render (one frame) */
    void b();

    /** pause */
    void c();

    /** resume */
    void e();

    /** dispose */
    void d();
}
