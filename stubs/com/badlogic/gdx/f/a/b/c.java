// Stand-in for libGDX's Cell (obfuscated name f.a.b.c): the cells a Table (f.a.b.q) makes. The
// data lives in the real-named Cell it extends; the setters return this class for chaining.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class c extends Cell {
    /** width(w) */
    @Override
    public c a(float width) {
        super.a(width);
        return this;
    }

    /** align(align) */
    @Override
    public c a(int align) {
        super.a(align);
        return this;
    }
}
