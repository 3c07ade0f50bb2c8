// Stand-in for libGDX's Image (obfuscated name f.a.b.f): shows a Drawable t. Built from a
// TextureRegion it gets a TextureRegionDrawable and the region's size.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.c.h;
import com.badlogic.gdx.f.a.c.n;

public class f extends u {
    /** drawable */
    public h t;
    public com.badlogic.gdx.utils.Scaling scaling = com.badlogic.gdx.utils.Scaling.stretch;

    public f() {
        this((h) null);
    }

    public f(com.badlogic.gdx.graphics.g2d.o region) {
        this(new n(region));
    }

    public f(h drawable) {
        t = drawable;
        if (drawable != null) {
            j = drawable.getMinWidth();
            k_2 = drawable.getMinHeight();
        }
    }

    @Override
    public float n() {
        return t == null ? 0 : t.getMinWidth();
    }

    @Override
    public float o() {
        return t == null ? 0 : t.getMinHeight();
    }

    public void setScaling(com.badlogic.gdx.utils.Scaling scaling) {
        this.scaling = scaling;
    }

    /** draw: the drawable over the actor's bounds */
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
        if (t != null) {
            // Scaling, the actor's tint and parentAlpha are ignored here; libGDX's Image applies
            // all three.
            t.draw(batch, h_3, i_2, j * n, k_2 * o);
        }
    }
}
