// Stand-in for libGDX's Actions (obfuscated name f.a.a.a): static factories for the actions.
// Overloads follow the obfuscated names the game calls (there is deliberately no
// a(int, action): delay is called with int literals and must widen to a(float, action)).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public class a {
    protected a() {
    }

    /** action(type): a fresh action of the given type */
    public static <T extends a_2> T a(Class<T> type) {
        try {
            // A new instance on every call, unlike libGDX's Actions, which takes actions from a
            // Pool and returns them there after use.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create action " + type.getName(), ex);
        }
    }

    /** removeActor() */
    public static a_2 a() {
        return a(i.class);
    }

    /** delay(duration) */
    public static d a(float duration) {
        d action = a(d.class);
        action.duration = duration;
        return action;
    }

    /** delay(duration, action) */
    public static d a(float duration, a_2 delayed) {
        d action = a(d.class);
        action.duration = duration;
        action.a(delayed);
        return action;
    }

    /** fadeOut(duration, interpolation) */
    public static b a(float duration, com.badlogic.gdx.math.f interpolation) {
        return b(0f, duration, interpolation);
    }

    /** rotateBy(amount, duration, interpolation) */
    public static k a(float amount, float duration, com.badlogic.gdx.math.f interpolation) {
        k action = a(k.class);
        action.amount = amount;
        action.f = duration;
        action.g = interpolation;
        return action;
    }

    /** moveTo(x, y, duration, interpolation) */
    public static f a(float x, float y, float duration, com.badlogic.gdx.math.f interpolation) {
        f action = a(f.class);
        action.endX = x;
        action.endY = y;
        action.f = duration;
        action.g = interpolation;
        return action;
    }

    /** color(color, duration, interpolation) */
    public static c a(com.badlogic.gdx.graphics.b color, float duration, com.badlogic.gdx.math.f interpolation) {
        c action = a(c.class);
        action.end.I = color.I;
        action.end.J = color.J;
        action.end.K = color.K;
        action.end.L = color.L;
        action.f = duration;
        action.g = interpolation;
        return action;
    }

    /** visible(visible) */
    public static q a(boolean visible) {
        q action = a(q.class);
        action.visible = visible;
        return action;
    }

    /** run(runnable) */
    public static l a(Runnable runnable) {
        l action = a(l.class);
        action.runnable = runnable;
        return action;
    }

    /** forever(action) */
    public static j a(a_2 repeated) {
        j action = a(j.class);
        action.d = j.FOREVER;
        action.a(repeated);
        return action;
    }

    /** sequence(a1, a2) */
    public static n a(a_2 a1, a_2 a2) {
        n action = a(n.class);
        action.a(a1);
        action.a(a2);
        return action;
    }

    /** sequence(a1, a2, a3) */
    public static n a(a_2 a1, a_2 a2, a_2 a3) {
        n action = a(a1, a2);
        action.a(a3);
        return action;
    }

    /** sequence(a1 .. a4) */
    public static n a(a_2 a1, a_2 a2, a_2 a3, a_2 a4) {
        n action = a(a1, a2, a3);
        action.a(a4);
        return action;
    }

    /** sequence(a1 .. a5) */
    public static n a(a_2 a1, a_2 a2, a_2 a3, a_2 a4, a_2 a5) {
        n action = a(a1, a2, a3, a4);
        action.a(a5);
        return action;
    }

    /** sequence(actions...) */
    public static n a(a_2... actions) {
        n action = a(n.class);
        for (a_2 step : actions) {
            action.a(step);
        }
        return action;
    }

    /** alpha(alpha, duration, interpolation) */
    public static b b(float alpha, float duration, com.badlogic.gdx.math.f interpolation) {
        b action = a(b.class);
        action.end = alpha;
        action.f = duration;
        action.g = interpolation;
        return action;
    }

    /** scaleTo(x, y, duration, interpolation) */
    public static m b(float x, float y, float duration, com.badlogic.gdx.math.f interpolation) {
        m action = a(m.class);
        action.endX = x;
        action.endY = y;
        action.f = duration;
        action.g = interpolation;
        return action;
    }

    /** parallel(a1, a2) */
    public static g b(a_2 a1, a_2 a2) {
        g action = a(g.class);
        action.a(a1);
        action.a(a2);
        return action;
    }

    /** parallel(a1, a2, a3) */
    public static g b(a_2 a1, a_2 a2, a_2 a3) {
        g action = b(a1, a2);
        action.a(a3);
        return action;
    }
}
