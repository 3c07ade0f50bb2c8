// Stand-in for libGDX's NinePatchDrawable (obfuscated name f.a.c.j): draws a NinePatch; its minimum
// size is the patch's total size.
package com.badlogic.gdx.f.a.c;

public class j extends c {
    public com.badlogic.gdx.graphics.g2d.f patch;

    public j(com.badlogic.gdx.graphics.g2d.f patch) {
        this.patch = patch;
        // A null patch throws here, unlike libGDX, which accepts one.
        a(patch.getLeftWidth());
        b(patch.getTotalWidth());
        c(patch.getTotalHeight());
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b batch, float x, float y, float width, float height) {
        patch.draw(batch, x, y, width, height);
    }
}
