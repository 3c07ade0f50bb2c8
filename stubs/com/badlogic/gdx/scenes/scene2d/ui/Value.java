// Stand-in for libGDX's Value under its real name: a size a table cell asks for (a cell's
// padding, for one). The game uses Value.Fixed only.
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class Value {
    /** get(context) */
    public abstract float get(com.badlogic.gdx.f.a.b_2 context);

    public static class Fixed extends Value {
        private final float value;

        public Fixed(float value) {
            this.value = value;
        }

        @Override
        public float get(com.badlogic.gdx.f.a.b_2 context) {
            return value;
        }
    }

    /** zero */
    public static final Fixed zero = new Fixed(0);
}
