// Stand-in for libGDX's ArrayMap (obfuscated name utils.b_2): keys and values in parallel
// lists, in insertion order.
package com.badlogic.gdx.utils;

public class b_2<K, V> {
    /**
     * Lists here; libGDX's ArrayMap exposes keys and values as arrays plus a size field.
     */
    public final a_2<K> keys = new a_2<>();
    public final a_2<V> values = new a_2<>();

    public b_2() {
    }

    private int indexOfKey(K key) {
        for (int k = 0; k < keys.b; k++) {
            K each = keys.a[k];
            if (key == null ? each == null : key.equals(each)) {
                return k;
            }
        }
        return -1;
    }

    /** put: replaces the value of an existing key; returns the key's index */
    public int put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            values.set(index, value);
            return index;
        }
        keys.add(key);
        values.add(value);
        return keys.b - 1;
    }

    public V get(K key) {
        int index = indexOfKey(key);
        return index < 0 ? null : values.get(index);
    }

    public boolean containsKey(K key) {
        return indexOfKey(key) >= 0;
    }

    public V removeKey(K key) {
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        keys.removeIndex(index);
        return values.removeIndex(index);
    }

    public int size() {
        return keys.b;
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    /** put */
    public int a(K key, V value) {
        return put(key, value);
    }

    /** get; null when missing */
    public V a(K key) {
        return get(key);
    }
}
