// Stand-in for libGDX's Base64Coder (real name; the obfuscated utils.c delegates here).
// Standard Base64 with '=' padding. Decoding is strict: the length must be a multiple of 4
// and every character must belong to the alphabet, else IllegalArgumentException.
package com.badlogic.gdx.utils;

import java.nio.charset.StandardCharsets;

public class Base64Coder {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        for (int k = 0; k < ALPHABET.length; k++) {
            VALUES[ALPHABET[k]] = k;
        }
    }

    protected Base64Coder() {
    }

    public static String encodeString(String s) {
        return new String(encode(s.getBytes(StandardCharsets.UTF_8)));
    }

    public static char[] encode(byte[] in) {
        int len = in.length;
        char[] out = new char[(len + 2) / 3 * 4];
        int o = 0;
        for (int k = 0; k < len; k += 3) {
            int b0 = in[k] & 0xff;
            int b1 = k + 1 < len ? in[k + 1] & 0xff : 0;
            int b2 = k + 2 < len ? in[k + 2] & 0xff : 0;
            out[o++] = ALPHABET[b0 >>> 2];
            out[o++] = ALPHABET[((b0 & 3) << 4) | (b1 >>> 4)];
            out[o++] = k + 1 < len ? ALPHABET[((b1 & 0xf) << 2) | (b2 >>> 6)] : '=';
            out[o++] = k + 2 < len ? ALPHABET[b2 & 0x3f] : '=';
        }
        return out;
    }

    public static String decodeString(String s) {
        return new String(decode(s), StandardCharsets.UTF_8);
    }

    public static byte[] decode(String s) {
        return decode(s.toCharArray());
    }

    public static byte[] decode(char[] in) {
        int len = in.length;
        if (len % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        int pad = 0;
        // Only up to two trailing '=' are dropped here, so a third one counts as an illegal
        // character; libGDX's Base64Coder strips every trailing '=' before decoding, so there
        // "====" decodes to no bytes instead of throwing.
        while (pad < 2 && len - pad > 0 && in[len - pad - 1] == '=') {
            pad++;
        }
        int dataLen = len - pad;
        byte[] out = new byte[dataLen * 3 / 4];
        int o = 0;
        int acc = 0;
        int bits = 0;
        for (int k = 0; k < dataLen; k++) {
            char ch = in[k];
            int v = ch < 128 ? VALUES[ch] : -1;
            if (v < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            acc = (acc << 6) | v;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out[o++] = (byte) (acc >>> bits);
                acc &= (1 << bits) - 1;
            }
        }
        return out;
    }
}
