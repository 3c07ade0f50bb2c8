// Stand-in for libGDX's Game (obfuscated name e_2): holds the current screen and hands it
// render and resize. setScreen does not dispose the old screen (the game does that itself).
package com.badlogic.gdx;

public abstract class e_2 implements ApplicationListener {
    /** the current screen */
    protected n a_4;

    /** setScreen: makes the screen current and sizes it to the window. */
    public void a(n screen) {
        if (a_4 != null) {
            a_4.c();
        }
        a_4 = screen;
        if (a_4 != null) {
            a_4.b();
            if (Gdx.graphics != null) {
                a_4.b(Gdx.graphics.b(), Gdx.graphics.c());
            }
        }
    }

    /** getScreen */
    public n getScreen() {
        return a_4;
    }

    @Override
    public void a(int width, int height) {
        if (a_4 != null) {
            a_4.b(width, height);
        }
    }

    /** render: renders the current screen with the frame's delta time. */
    @Override
    public void b() {
        if (a_4 != null) {
            a_4.a(Gdx.graphics != null ? Gdx.graphics.f() : 0f);
        }
    }

    /** pause */
    @Override
    public void c() {
        if (a_4 != null) {
            a_4.d();
        }
    }

    /** resume */
    @Override
    public void e() {
        if (a_4 != null) {
            a_4.e();
        }
    }

    /** dispose: hides the screen; it is not disposed here. */
    @Override
    public void d() {
        if (a_4 != null) {
            a_4.c();
        }
    }
}
