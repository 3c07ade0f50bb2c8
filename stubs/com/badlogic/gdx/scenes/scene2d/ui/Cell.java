// Stand-in for libGDX's Cell under its real name, holding the cell's data; the table's cells are
// the obfuscated f.a.b.c, which extends this class. A cell places one actor in a table row.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    /** padTop, padLeft, padBottom, padRight */
    public Value k = Value.zero, l = Value.zero, m = Value.zero, n = Value.zero;
    /** fixed width, or null for the actor's preferred width */
    public Float width;
    /** align (center by default) */
    public int q = 1;
    /** actor */
    public com.badlogic.gdx.f.a.b_2 w;
    /** actorX, actorY (the actor's place in the table, set by the layout) */
    public float x, y_2;
    /** the last cell of its row */
    public boolean endRow;

    /** width(w): fixes the cell's width */
    public Cell a(float width) {
        this.width = width;
        return this;
    }

    /** align(align) */
    public Cell a(int align) {
        q = align;
        return this;
    }
}
