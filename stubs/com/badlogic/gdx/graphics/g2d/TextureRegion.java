// Stand-in for libGDX's TextureRegion under its real name (AdRotator types a region with it):
// a thin subclass of the obfuscated g2d.o, which does the work.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends o {
    public TextureRegion() {
    }

    public TextureRegion(com.badlogic.gdx.graphics.m texture) {
        super(texture);
    }

    public TextureRegion(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public TextureRegion(o region) {
        super(region);
    }
}
