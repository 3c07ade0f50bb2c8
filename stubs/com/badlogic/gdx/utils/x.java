// Stand-in for libGDX's Pool (obfuscated name utils.x): keeps freed objects for reuse.
// x.a is Poolable: free() resets such objects.
package com.badlogic.gdx.utils;

public abstract class x<T> {

    /** Poolable: reset() runs when the object goes back to its pool. */
    public interface a {
        void a();
    }

    public final int max;
    private final a_2<T> freeObjects;

    public x() {
        this(16, Integer.MAX_VALUE);
    }

    public x(int initialCapacity, int max) {
        this.max = max;
        this.freeObjects = new a_2<>(initialCapacity);
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.b == 0 ? newObject() : freeObjects.pop();
    }

    public void free(T object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        if (freeObjects.b < max) {
            freeObjects.add(object);
        }
        if (object instanceof a) {
            ((a) object).a();
        }
    }

    public int getFree() {
        return freeObjects.b;
    }

    /** obtain */
    public T b() {
        return obtain();
    }

    /** free */
    public void a(T object) {
        free(object);
    }
}
