// Stand-in for libGDX's scene2d Drawable (the game never names the type; called f.a.c.h here):
// something with a minimum size that can draw itself into a rectangle.
package com.badlogic.gdx.f.a.c;

public interface h {
    /** sets a border size (the left width) */
    void a(float leftWidth);

    /** setMinWidth */
    void b(float minWidth);

    /** setMinHeight */
    void c(float minHeight);

    float getMinWidth();

    float getMinHeight();

    void draw(com.badlogic.gdx.graphics.g2d.b batch, float x, float y, float width, float height);
}
