// Stand-in for libGDX's Vector2 under its real name: the same vector as math.o, with the
// chaining methods typed Vector2.
package com.badlogic.gdx.math;

public class Vector2 extends o {
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    public Vector2(o v) {
        super(v);
    }

    @Override
    public Vector2 a(o v) {
        super.a(v);
        return this;
    }

    @Override
    public Vector2 a(float x, float y) {
        super.a(x, y);
        return this;
    }

    /** cpy */
    @Override
    public Vector2 b() {
        return new Vector2(this);
    }

    @Override
    public Vector2 nor() {
        super.nor();
        return this;
    }

    /** scl */
    @Override
    public Vector2 b(float scalar) {
        super.b(scalar);
        return this;
    }

    /** add */
    @Override
    public Vector2 c(o v) {
        super.c(v);
        return this;
    }

    public Vector2 set(float x, float y) {
        return a(x, y);
    }
}
