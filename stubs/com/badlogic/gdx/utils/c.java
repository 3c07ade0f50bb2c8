// Stand-in for libGDX's Base64Coder under its obfuscated name utils.c.
package com.badlogic.gdx.utils;

public class c {
    protected c() {
    }

    /** encodeString (UTF-8) */
    public static String a(String s) {
        return Base64Coder.encodeString(s);
    }

    /** decodeString; throws IllegalArgumentException on bad input */
    public static String b(String s) {
        return Base64Coder.decodeString(s);
    }
}
