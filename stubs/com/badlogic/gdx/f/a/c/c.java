// Stand-in for libGDX's BaseDrawable (the game never names it; called f.a.c.c here): a drawable
// that only keeps its sizes and draws nothing.
package com.badlogic.gdx.f.a.c;

public class c implements h {
    public float leftWidth;
    public float minWidth;
    public float minHeight;

    @Override
    public void a(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    @Override
    public void b(float minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public void c(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public float getMinWidth() {
        return minWidth;
    }

    @Override
    public float getMinHeight() {
        return minHeight;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b batch, float x, float y, float width, float height) {
    }
}
