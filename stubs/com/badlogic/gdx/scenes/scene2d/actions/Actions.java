// Stand-in for libGDX's Actions under its real name: inherits the obfuscated factories of
// f.a.a.a and adds the real names some game files call.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a_2;

public class Actions extends com.badlogic.gdx.f.a.a.a {
    private Actions() {
    }

    public static <T extends a_2> T action(Class<T> type) {
        return a(type);
    }

    public static com.badlogic.gdx.f.a.a.d delay(float duration) {
        return a(duration);
    }

    public static com.badlogic.gdx.f.a.a.d delay(float duration, a_2 action) {
        return a(duration, action);
    }

    public static com.badlogic.gdx.f.a.a.l run(Runnable runnable) {
        return a(runnable);
    }

    public static com.badlogic.gdx.f.a.a.c color(com.badlogic.gdx.graphics.b color, float duration,
            com.badlogic.gdx.math.f interpolation) {
        return a(color, duration, interpolation);
    }

    public static com.badlogic.gdx.f.a.a.n sequence(a_2 a1, a_2 a2) {
        return a(a1, a2);
    }
}
