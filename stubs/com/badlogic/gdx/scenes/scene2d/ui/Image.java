// Stand-in for libGDX's Image under its real name: a thin subclass of the obfuscated f.a.b.f.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends com.badlogic.gdx.f.a.b.f {
    public Image() {
    }

    public Image(com.badlogic.gdx.graphics.g2d.o region) {
        super(region);
    }

    public Image(com.badlogic.gdx.f.a.c.h drawable) {
        super(drawable);
    }
}
