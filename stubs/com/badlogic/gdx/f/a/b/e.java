// Stand-in for libGDX's Container (obfuscated name f.a.b.e): holds one actor u, kept at its
// preferred size and centred in the container.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

public class e<T extends b_2> extends v {
    /** actor */
    public T u;

    public e() {
        e = com.badlogic.gdx.f.a.i.c;
        t = false;
    }

    public e(T actor) {
        this();
        u = actor;
        c(actor);
    }

    @Override
    public float n() {
        return prefWidthOf(u);
    }

    @Override
    public float o() {
        return prefHeightOf(u);
    }

    /** The actor's size may change at any time (a label's text), so layout runs every time. */
    @Override
    public void validate() {
        needsLayout = false;
        layout();
    }

    @Override
    public void layout() {
        if (u == null) {
            return;
        }
        float w = prefWidthOf(u);
        float h = prefHeightOf(u);
        u.a((j - w) / 2, (k_2 - h) / 2, w, h);
        validateChild(u);
    }
}
