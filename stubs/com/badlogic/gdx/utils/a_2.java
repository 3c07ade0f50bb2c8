// Stand-in for libGDX's Array (obfuscated name utils.a_2): a growable list.
// Fields follow libGDX's order: a = items, b = size, c = ordered.
package com.badlogic.gdx.utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;

public class a_2<T> implements Iterable<T> {
    private static final Random RANDOM = new Random();

    /** items; only the first b entries are used */
    public T[] a;
    /** size */
    public int b;
    /** ordered (kept for the libGDX shape; removal here always keeps order) */
    public boolean c = true;

    public a_2() {
        this(16);
    }

    @SuppressWarnings("unchecked")
    public a_2(int capacity) {
        a = (T[]) new Object[Math.max(capacity, 1)];
    }

    public a_2(boolean ordered, int capacity) {
        this(capacity);
        c = ordered;
    }

    /** An array whose backing store has the given component type. */
    @SuppressWarnings("unchecked")
    public a_2(Class<?> componentType) {
        a = (T[]) java.lang.reflect.Array.newInstance(componentType, 16);
    }

    public a_2(T[] items) {
        // The backing store here is always Object[]; libGDX's Array(T[]) takes the given array's
        // component type, so there a can be read as, say, String[], while in this stub that cast
        // throws ClassCastException.
        this(items.length);
        for (T item : items) {
            add(item);
        }
    }

    public a_2(a_2<? extends T> other) {
        // This copy gets Object[] storage and c stays true; libGDX's copy constructor keeps the
        // source's ordered flag and its backing array's component type.
        this(other.b);
        addAll(other);
    }

    private void ensure(int needed) {
        if (needed > a.length) {
            a = java.util.Arrays.copyOf(a, Math.max(needed, a.length * 2));
        }
    }

    private void check(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
    }

    // ---- real names ----

    public void add(T value) {
        ensure(b + 1);
        a[b++] = value;
    }

    public void addAll(a_2<? extends T> other) {
        ensure(b + other.b);
        for (int k = 0; k < other.b; k++) {
            a[b++] = other.a[k];
        }
    }

    @SafeVarargs
    public final void addAll(T... values) {
        ensure(b + values.length);
        for (T v : values) {
            a[b++] = v;
        }
    }

    public T get(int index) {
        check(index);
        return a[index];
    }

    public void set(int index, T value) {
        check(index);
        a[index] = value;
    }

    public void insert(int index, T value) {
        if (index < 0 || index > b) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
        }
        ensure(b + 1);
        System.arraycopy(a, index, a, index + 1, b - index);
        a[index] = value;
        b++;
    }

    public void swap(int first, int second) {
        check(first);
        check(second);
        T tmp = a[first];
        a[first] = a[second];
        a[second] = tmp;
    }

    /** identity: compare with == instead of equals */
    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) >= 0;
    }

    public boolean contains(T value) {
        return contains(value, false);
    }

    public int indexOf(T value, boolean identity) {
        for (int k = 0; k < b; k++) {
            if (identity || value == null ? a[k] == value : value.equals(a[k])) {
                return k;
            }
        }
        return -1;
    }

    public int indexOf(T value) {
        return indexOf(value, false);
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) {
            return false;
        }
        removeIndex(index);
        return true;
    }

    public boolean removeValue(T value) {
        return removeValue(value, false);
    }

    public T removeIndex(int index) {
        check(index);
        T value = a[index];
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        a[--b] = null;
        return value;
    }

    public T pop() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        T value = a[--b];
        a[b] = null;
        return value;
    }

    public T peek() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return a[b - 1];
    }

    public T first() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return a[0];
    }

    public boolean isEmpty() {
        return b == 0;
    }

    public boolean notEmpty() {
        return b > 0;
    }

    public int size() {
        return b;
    }

    public void clear() {
        java.util.Arrays.fill(a, 0, b, null);
        b = 0;
    }

    /** Sorts by natural order (the items must be Comparable). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort() {
        java.util.Arrays.sort(a, 0, b, (x, y) -> ((Comparable) x).compareTo(y));
    }

    public void sort(Comparator<? super T> comparator) {
        java.util.Arrays.sort(a, 0, b, comparator);
    }

    public void reverse() {
        for (int k = 0, last = b - 1; k < b / 2; k++) {
            T tmp = a[k];
            a[k] = a[last - k];
            a[last - k] = tmp;
        }
    }

    public void shuffle() {
        for (int k = b - 1; k > 0; k--) {
            int r = RANDOM.nextInt(k + 1);
            T tmp = a[k];
            a[k] = a[r];
            a[r] = tmp;
        }
    }

    public T random() {
        return b == 0 ? null : a[RANDOM.nextInt(b)];
    }

    public void truncate(int newSize) {
        if (newSize < b) {
            java.util.Arrays.fill(a, newSize, b, null);
            b = Math.max(newSize, 0);
        }
    }

    @SuppressWarnings("unchecked")
    public <V> V[] toArray(Class<V> type) {
        V[] out = (V[]) java.lang.reflect.Array.newInstance(type, b);
        System.arraycopy(a, 0, out, 0, b);
        return out;
    }

    public String toString(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < b; k++) {
            if (k > 0) {
                sb.append(separator);
            }
            sb.append(a[k]);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "[" + toString(", ") + "]";
    }

    /** A new iterator per call; it walks the items present when each next() runs. */
    @Override
    public Iterator<T> iterator() {
        // libGDX's Array hands out two cached iterators and throws GdxRuntimeException when a
        // third nested loop asks for one; this stub allocates on every call, so deeper nesting
        // over one array works here but fails there.
        return new Iterator<T>() {
            private int index;
            private boolean removable;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                if (index >= b) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                removable = true;
                return a[index++];
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException();
                }
                removable = false;
                removeIndex(--index);
            }
        };
    }

    // ---- obfuscated names the game calls ----

    /** add */
    public void a(T value) {
        add(value);
    }

    /** get */
    public T a(int index) {
        return get(index);
    }

    /** addAll */
    public void a(a_2<? extends T> other) {
        addAll(other);
    }

    /** toString(separator) */
    public String a(String separator) {
        return toString(separator);
    }

    /** shuffle */
    public void e() {
        shuffle();
    }

    /** sort, natural order */
    public void f() {
        sort();
    }

    /** reverse */
    public void g() {
        reverse();
    }

    /** random item; null when empty */
    public T h() {
        return random();
    }
}
