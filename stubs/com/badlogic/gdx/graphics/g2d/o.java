// Stand-in for libGDX's TextureRegion (obfuscated name g2d.o): a rectangle of a texture,
// kept as the texture and the region's pixel bounds. Nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class o {
    public com.badlogic.gdx.graphics.m texture;
    /** bounds in texture pixels */
    public int regionX, regionY, regionWidth, regionHeight;

    public o() {
    }

    /** The whole texture. */
    public o(com.badlogic.gdx.graphics.m texture) {
        this.texture = texture;
        if (texture != null) {
            setRegion(0, 0, texture.getWidth(), texture.getHeight());
        }
    }

    public o(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    /** copy */
    public o(o region) {
        setRegion(region);
    }

    /** setRegion */
    public void a(int x, int y, int width, int height) {
        setRegion(x, y, width, height);
    }

    public void setRegion(int x, int y, int width, int height) {
        regionX = x;
        regionY = y;
        // A negative size keeps only its magnitude here; libGDX's TextureRegion takes a negative
        // size as a flipped region.
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    public void setRegion(o region) {
        texture = region.texture;
        setRegion(region.regionX, region.regionY, region.regionWidth, region.regionHeight);
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
