// Stand-in for libGDX's GlyphLayout (the game never names it; the scene graph's Label
// measures its text with it): the size of a text in a BitmapFont (g2d.c), from the glyph
// advances and kerning, with optional word wrap at a target width. Unscaled font units.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class GlyphLayout {
    /** widest line */
    public float width;
    /** capHeight plus a lineHeight per further line; 0 for no lines */
    public float height;
    /** the laid out lines (after wrapping) */
    public final List<String> lines = new ArrayList<>();

    public GlyphLayout() {
    }

    public GlyphLayout(c font, CharSequence text, com.badlogic.gdx.graphics.b color, float targetWidth,
            int halign, boolean wrap) {
        setText(font, text, color, targetWidth, halign, wrap);
    }

    /** color and halign do not change the size. */
    public void setText(c font, CharSequence text, com.badlogic.gdx.graphics.b color, float targetWidth,
            int halign, boolean wrap) {
        lines.clear();
        width = 0f;
        height = 0f;
        c.BitmapFontData data = font.a;
        String all = text == null ? "" : text.toString();
        if (all.isEmpty()) {
            return;
        }
        for (String line : all.split("\n", -1)) {
            if (wrap && targetWidth > 0f) {
                wrapLine(data, line, targetWidth);
            } else {
                lines.add(line);
            }
        }
        for (String line : lines) {
            width = Math.max(width, lineWidth(data, line));
        }
        height = data.i + (lines.size() - 1) * data.h;
    }

    /** Splits a line at spaces so that each part fits the width (a long word stays whole). */
    private void wrapLine(c.BitmapFontData data, String line, float targetWidth) {
        String rest = line;
        while (!rest.isEmpty() && lineWidth(data, rest) > targetWidth) {
            int breakAt = -1;
            for (int p = rest.indexOf(' '); p > 0; p = rest.indexOf(' ', p + 1)) {
                if (lineWidth(data, rest.substring(0, p)) > targetWidth) {
                    break;
                }
                breakAt = p;
            }
            if (breakAt < 0) {
                breakAt = rest.indexOf(' ', 1);
                if (breakAt < 0) {
                    break;
                }
            }
            lines.add(rest.substring(0, breakAt));
            int next = breakAt;
            while (next < rest.length() && rest.charAt(next) == ' ') {
                next++;
            }
            rest = rest.substring(next);
        }
        lines.add(rest);
    }

    /**
     * Width of one line: the advances (plus kerning) of its glyphs, except that the last glyph
     * counts to the right edge of its image when it has one. Characters without a glyph are
     * skipped.
     */
    public static float lineWidth(c.BitmapFontData data, CharSequence line) {
        float x = 0f;
        c.Glyph last = null;
        for (int p = 0; p < line.length(); ) {
            int ch = Character.codePointAt(line, p);
            p += Character.charCount(ch);
            c.Glyph g = data.getGlyph(ch);
            if (g == null) {
                continue;
            }
            if (last != null) {
                x += last.xadvance + last.getKerning(ch);
            }
            last = g;
        }
        if (last != null) {
            x += last.width > 0 ? Math.max(last.xadvance, last.xoffset + last.width - data.padRight)
                    : last.xadvance;
        }
        return x;
    }
}
