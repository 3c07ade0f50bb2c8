// Stand-in for emoji-java's EmojiParser (obfuscated name com.a.a.d): hands on to the real
// library, com.vdurmont.emoji 5.1.1. d.c is its FitzpatrickAction.
package com.a.a;

import com.vdurmont.emoji.EmojiParser;

public final class d {
    private d() {
    }

    /** FitzpatrickAction: a = PARSE, b = REMOVE, c = IGNORE. */
    public enum c {
        a(EmojiParser.FitzpatrickAction.PARSE),
        b(EmojiParser.FitzpatrickAction.REMOVE),
        c(EmojiParser.FitzpatrickAction.IGNORE);

        final EmojiParser.FitzpatrickAction action;

        c(EmojiParser.FitzpatrickAction action) {
            this.action = action;
        }
    }

    /** parseToAliases: emoji become :alias: (skin tones parsed as |type_N). */
    public static String a(String input) {
        return EmojiParser.parseToAliases(input);
    }

    /** parseToAliases with the given skin-tone handling. */
    public static String a(String input, c action) {
        return EmojiParser.parseToAliases(input, action.action);
    }

    /** parseToUnicode: :alias: becomes the emoji. */
    public static String b(String input) {
        return EmojiParser.parseToUnicode(input);
    }

    /** parseToHtmlHexadecimal: emoji become &#x...; entities. */
    public static String c(String input) {
        return EmojiParser.parseToHtmlHexadecimal(input);
    }
}
