// Stand-in for libGDX's TextureAtlas under its real name (AdRotator casts regions to
// TextureAtlas.AtlasRegion): thin subclasses of the obfuscated g2d.n and n.a. The atlas
// parser creates every region as a TextureAtlas.AtlasRegion.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas extends n {
    public TextureAtlas() {
    }

    public TextureAtlas(com.badlogic.gdx.c.a packFile) {
        super(packFile);
    }

    public static class AtlasRegion extends n.a {
        public AtlasRegion(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }

        public AtlasRegion(n.a region) {
            super(region);
        }
    }
}
