// Stand-in for libGDX's OrderedMap (obfuscated name utils.v): an ObjectMap that keeps
// insertion order; f is the key list in that order.
package com.badlogic.gdx.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class v<K, V> extends t<K, V> {
    /** keys, in insertion order */
    public final a_2<K> f;

    public v() {
        this(16);
    }

    public v(int initialCapacity) {
        super(initialCapacity);
        f = new a_2<>(Math.max(initialCapacity, 1));
    }

    @Override
    Map<K, V> createStore(int initialCapacity) {
        return new LinkedHashMap<>(Math.max(initialCapacity, 1));
    }

    @Override
    void keyAdded(K key) {
        f.add(key);
    }

    @Override
    void keyRemoved(K key) {
        f.removeValue(key, false);
    }

    @Override
    void keysCleared() {
        f.clear();
    }

    /** The keys in insertion order (the live list). */
    public a_2<K> orderedKeys() {
        return f;
    }
}
