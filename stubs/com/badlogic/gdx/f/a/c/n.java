// Stand-in for libGDX's TextureRegionDrawable (obfuscated name f.a.c.n): draws a TextureRegion;
// its minimum size is the region's size.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.o;

public class n extends c {
    public o region;

    public n() {
    }

    public n(o region) {
        a(region);
    }

    /** setRegion(region): the minimum size becomes the region's size */
    public void a(o region) {
        this.region = region;
        if (region != null) {
            b(region.getRegionWidth());
            c(region.getRegionHeight());
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b batch, float x, float y, float width, float height) {
        if (region != null) {
            batch.a(region, x, y, 0f, 0f, width, height, 1f, 1f, 0f);
        }
    }
}
