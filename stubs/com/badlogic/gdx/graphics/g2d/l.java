// Stand-in for libGDX's Sprite (obfuscated name g2d.l): a region with position, size,
// origin, rotation, scale and colour. draw() does nothing visible.
package com.badlogic.gdx.graphics.g2d;

public class l extends o {
    public float x, y, width, height;
    public float originX, originY;
    public float rotation;
    public float scaleX = 1f, scaleY = 1f;
    public final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);

    public l() {
    }

    /** Sized to the region, origin at its centre. */
    public l(o region) {
        setRegion(region);
        setSize(region.regionWidth, region.regionHeight);
        setOrigin(width / 2f, height / 2f);
    }

    /** copy */
    public l(l sprite) {
        a(sprite);
    }

    /** set: copies the region and every property of the other sprite */
    public void a(l sprite) {
        setRegion(sprite);
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
        color.I = sprite.color.I;
        color.J = sprite.color.J;
        color.K = sprite.color.K;
        color.L = sprite.color.L;
    }

    /** draw: nothing visible */
    public void a(b batch) {
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setColor(float r, float g, float b, float a) {
        color.I = r;
        color.J = g;
        color.K = b;
        color.L = a;
    }
}
