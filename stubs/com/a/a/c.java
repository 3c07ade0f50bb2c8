// Stand-in for emoji-java's EmojiManager (obfuscated name com.a.a.c): hands on to the real
// library, com.vdurmont.emoji 5.1.1.
package com.a.a;

import com.vdurmont.emoji.EmojiManager;

public final class c {
    private c() {
    }

    /** isEmoji: whether the whole string is one emoji. */
    public static boolean c(String string) {
        return EmojiManager.isEmoji(string);
    }
}
