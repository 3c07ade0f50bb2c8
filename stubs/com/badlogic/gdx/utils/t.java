// Stand-in for libGDX's ObjectMap (obfuscated name utils.t) and its Entry (t.b).
// Field a is the size. Iteration walks a snapshot, so removing while iterating is safe.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class t<K, V> implements Iterable<t.b<K, V>> {

    /** Entry: a = key, b = value. */
    public static class b<K, V> {
        public K a;
        public V b;

        @Override
        public String toString() {
            return a + "=" + b;
        }
    }

    /** size */
    public int a;
    private final Map<K, V> store;

    public t() {
        this(16);
    }

    public t(int initialCapacity) {
        store = createStore(initialCapacity);
    }

    /** The backing map; OrderedMap keeps insertion order. */
    Map<K, V> createStore(int initialCapacity) {
        return new HashMap<>(Math.max(initialCapacity, 1));
    }

    // ---- real names ----

    public V put(K key, V value) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        boolean existed = store.containsKey(key);
        V old = store.put(key, value);
        if (!existed) {
            keyAdded(key);
        }
        a = store.size();
        return old;
    }

    void keyAdded(K key) {
    }

    void keyRemoved(K key) {
    }

    /**
     * A null key gives null here, because HashMap accepts it. libGDX's ObjectMap throws
     * IllegalArgumentException for a null key in get, and this stub's remove and containsKey also
     * accept null.
     */
    public V get(K key) {
        return store.get(key);
    }

    public V get(K key, V defaultValue) {
        return store.containsKey(key) ? store.get(key) : defaultValue;
    }

    public boolean containsKey(K key) {
        return store.containsKey(key);
    }

    public boolean containsValue(Object value, boolean identity) {
        for (V v : store.values()) {
            if (identity ? v == value : (value == null ? v == null : value.equals(v))) {
                return true;
            }
        }
        return false;
    }

    public V remove(K key) {
        if (!store.containsKey(key)) {
            return null;
        }
        V old = store.remove(key);
        keyRemoved(key);
        a = store.size();
        return old;
    }

    public int size() {
        return a;
    }

    public boolean isEmpty() {
        return a == 0;
    }

    public void clear() {
        store.clear();
        a = 0;
        keysCleared();
    }

    void keysCleared() {
    }

    /** The keys, as a new list, in iteration order. */
    public a_2<K> keys() {
        a_2<K> out = new a_2<>(Math.max(a, 1));
        for (K k : store.keySet()) {
            out.add(k);
        }
        return out;
    }

    public a_2<V> values() {
        a_2<V> out = new a_2<>(Math.max(a, 1));
        for (V v : store.values()) {
            out.add(v);
        }
        return out;
    }

    /** The entries, from a snapshot taken now; removing from the map while iterating is safe. */
    public Iterator<b<K, V>> entries() {
        List<b<K, V>> list = new ArrayList<>(a);
        for (Map.Entry<K, V> e : store.entrySet()) {
            b<K, V> entry = new b<>();
            entry.a = e.getKey();
            entry.b = e.getValue();
            list.add(entry);
        }
        Iterator<b<K, V>> it = list.iterator();
        return new Iterator<b<K, V>>() {
            private b<K, V> last;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public b<K, V> next() {
                last = it.next();
                return last;
            }

            @Override
            public void remove() {
                if (last == null) {
                    throw new IllegalStateException();
                }
                t.this.remove(last.a);
                last = null;
            }
        };
    }

    @Override
    public Iterator<b<K, V>> iterator() {
        return entries();
    }

    @Override
    public String toString() {
        return store.toString();
    }

    // ---- obfuscated names the game calls ----

    /** put */
    public V a(K key, V value) {
        return put(key, value);
    }

    /** get; null when missing */
    public V a(K key) {
        return get(key);
    }

    /** containsKey */
    public boolean c(K key) {
        return containsKey(key);
    }

    /** remove */
    public V b(K key) {
        return remove(key);
    }

    /** entries */
    public Iterator<b<K, V>> b() {
        return entries();
    }
}
