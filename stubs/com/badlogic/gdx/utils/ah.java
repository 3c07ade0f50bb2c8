// Stand-in for libGDX's utils.StringBuilder (obfuscated name utils.ah).
package com.badlogic.gdx.utils;

public class ah implements CharSequence {
    private final java.lang.StringBuilder sb;

    public ah() {
        this(16);
    }

    public ah(int capacity) {
        // A negative capacity is clamped to zero here; libGDX's StringBuilder throws
        // NegativeArraySizeException for it.
        sb = new java.lang.StringBuilder(Math.max(capacity, 0));
    }

    /** append(int) */
    public ah c(int value) {
        sb.append(value);
        return this;
    }

    /** append(String) */
    public ah a(String s) {
        sb.append(s);
        return this;
    }

    public ah append(Object o) {
        sb.append(o);
        return this;
    }

    public void setLength(int length) {
        sb.setLength(length);
    }

    @Override
    public int length() {
        return sb.length();
    }

    @Override
    public char charAt(int index) {
        return sb.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return sb.subSequence(start, end);
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
