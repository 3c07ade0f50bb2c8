/*
 * Encodes stored strings through com.badlogic.gdx.utils.c and decodes them back, with both
 * directions sharing the same desktop bypass.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

// Wraps Base64 text in 15 random characters on each side; desktop builds keep plain text unless forced.
final class RandomPadCodec {

    /**
     * When true, desktop builds encode and decode as well.
     */
    private static boolean forceEncode = false;

    static String encode(String input) {
        if (Gdx.app.getType() == Application.a.Desktop && !forceEncode) {
            return input;
        }
        else {
            return randomPad(input) + com.badlogic.gdx.utils.c.a(input) + randomPad(input);
        }
    }

    static String decode(String input) {
        if (Gdx.app.getType() == Application.a.Desktop && !forceEncode) {
            return input;
        }
        else {
            // Strips 15 characters from each end; for example, a 40-character input keeps its
            // middle 10. An input shorter than 30 throws inside the try, and any exception there
            // yields "".
            if (input.isEmpty()) {
                return "";
            } else {
                String result = "";
                try {
                    String base64Part = input.substring(15, input.length() - 15);
                    result = com.badlogic.gdx.utils.c.b(base64Part);
                } catch (Exception e) {
                    /* ignore */
                }
                return result;
            }
        }
    }

    private static String randomPad(String data) {
        // An empty input gets no padding, so encoding "" returns only c.a(""). Otherwise each of
        // the 15 characters is picked from chars at the index g.a(58) returns, and the content
        // does not depend on data.
        if (data.equals("")) {
            return "";
        }
        String chars = "0123456ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < 15; i++) {
            int index = com.badlogic.gdx.math.g.a(58);
            builder.append(chars.charAt(index));
        }
        return builder.toString();
    }
}
