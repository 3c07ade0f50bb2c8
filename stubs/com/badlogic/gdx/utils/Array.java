// Stand-in for libGDX's Array under its real name: the same list as utils.a_2.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
    public Array() {
        super();
    }

    public Array(int capacity) {
        super(capacity);
    }

    public Array(boolean ordered, int capacity) {
        super(ordered, capacity);
    }

    public Array(Class<?> componentType) {
        super(componentType);
    }

    public Array(T[] items) {
        super(items);
    }

    public Array(a_2<? extends T> other) {
        super(other);
    }
}
