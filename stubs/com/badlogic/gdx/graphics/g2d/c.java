// Stand-in for libGDX's BitmapFont (obfuscated name g2d.c) and its BitmapFontData.
// The data is real: read from a BMFont text .fnt (common lineHeight/base, char and kerning
// lines, page files) or built by the FreeType stand-in from a .ttf. Text is not drawn;
// GlyphLayout measures it from the glyph advances.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a_2;

import java.util.HashMap;
import java.util.Map;

public class c {
    /** data (BitmapFontData) */
    public final BitmapFontData a;
    /** regions: one per page */
    public final a_2<o> b;

    public c(BitmapFontData data, a_2<o> regions) {
        this.a = data;
        this.b = regions;
    }

    /** Called by the game after loading each font; its libGDX meaning is unknown: no effect. */
    public void a() {
    }

    /**
     * Frees nothing here; libGDX's BitmapFont disposes the page textures it owns.
     */
    public void dispose() {
    }

    /** One glyph, in BMFont terms: yoffset runs down from the top of the line. */
    public static class Glyph {
        public int id;
        public int srcX, srcY, width, height;
        public int xoffset, yoffset, xadvance;
        public int page;
        /** kerning against the next character */
        Map<Integer, Integer> kerning;

        public int getKerning(int next) {
            if (kerning == null) {
                return 0;
            }
            Integer amount = kerning.get(next);
            return amount == null ? 0 : amount;
        }

        public void setKerning(int next, int amount) {
            if (kerning == null) {
                kerning = new HashMap<>();
            }
            kerning.put(next, amount);
        }
    }

    /**
     * Stand-in for libGDX's BitmapFont.BitmapFontData (the game never names the type). The
     * game reads h, i, j, k and t.
     */
    public static class BitmapFontData {
        /** page image file names by page id, relative to the font file's folder */
        public String[] imagePaths = new String[0];
        public com.badlogic.gdx.c.a fontFile;
        /** lineHeight: distance between baselines */
        public float h;
        /** capHeight: height of the capital letters */
        public float i;
        /** ascent: from the top of the line to the top of the capitals */
        public float j;
        /** descent: from the baseline to the lowest glyph bottom (negative) */
        public float k;
        /** spaceXadvance: advance of a space */
        public float t;
        /** the baseline, down from the top of the line */
        public float base;
        public float xHeight;
        /** padding around each glyph image: top, right, bottom, left */
        public int padTop, padRight, padBottom, padLeft;
        /** size of the page images as the font file gives it */
        public int pageWidth, pageHeight;
        protected final Map<Integer, Glyph> glyphs = new HashMap<>();

        protected BitmapFontData() {
        }

        /** Reads a BMFont text file. */
        public BitmapFontData(com.badlogic.gdx.c.a fontFile) {
            this.fontFile = fontFile;
            parse(fontFile.readString());
        }

        private void parse(String text) {
            boolean common = false;
            int lineNo = 0;
            for (String line : text.split("\r\n|\r|\n")) {
                lineNo++;
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                int space = line.indexOf(' ');
                String tag = space < 0 ? line : line.substring(0, space);
                Map<String, String> v = values(line);
                try {
                    switch (tag) {
                        case "info": {
                            String padding = v.get("padding");
                            if (padding != null) {
                                String[] p = padding.split(",");
                                padTop = Integer.parseInt(p[0].trim());
                                padRight = Integer.parseInt(p[1].trim());
                                padBottom = Integer.parseInt(p[2].trim());
                                padLeft = Integer.parseInt(p[3].trim());
                            }
                            break;
                        }
                        case "common":
                            common = true;
                            h = Integer.parseInt(v.get("lineHeight"));
                            base = Integer.parseInt(v.get("base"));
                            pageWidth = intValue(v, "scaleW", 0);
                            pageHeight = intValue(v, "scaleH", 0);
                            imagePaths = new String[intValue(v, "pages", 1)];
                            break;
                        case "page": {
                            int id = intValue(v, "id", 0);
                            if (id >= imagePaths.length) {
                                imagePaths = java.util.Arrays.copyOf(imagePaths, id + 1);
                            }
                            imagePaths[id] = v.get("file").replace('\\', '/');
                            break;
                        }
                        case "char": {
                            Glyph g = new Glyph();
                            g.id = Integer.parseInt(v.get("id"));
                            g.srcX = intValue(v, "x", 0);
                            g.srcY = intValue(v, "y", 0);
                            g.width = intValue(v, "width", 0);
                            g.height = intValue(v, "height", 0);
                            g.xoffset = intValue(v, "xoffset", 0);
                            g.yoffset = intValue(v, "yoffset", 0);
                            g.xadvance = intValue(v, "xadvance", 0);
                            g.page = intValue(v, "page", 0);
                            setGlyph(g.id, g);
                            break;
                        }
                        case "kerning": {
                            Glyph first = glyphs.get(Integer.parseInt(v.get("first")));
                            if (first != null) {
                                first.setKerning(Integer.parseInt(v.get("second")),
                                        Integer.parseInt(v.get("amount")));
                            }
                            break;
                        }
                        default:
                            // chars/kernings counts and unknown tags
                            break;
                    }
                } catch (RuntimeException ex) {
                    throw new GdxRuntimeException("Invalid font file " + fontFile + " line " + lineNo
                            + ": " + line, ex);
                }
            }
            if (!common || h <= 0) {
                throw new GdxRuntimeException("Invalid font file " + fontFile + ": no common lineHeight");
            }
            finish(0f, 0f);
        }

        /** key=value pairs of a line; values may be quoted. */
        private static Map<String, String> values(String line) {
            Map<String, String> out = new HashMap<>();
            int p = 0;
            int length = line.length();
            while (p < length) {
                int eq = line.indexOf('=', p);
                if (eq < 0) {
                    break;
                }
                int keyStart = line.lastIndexOf(' ', eq) + 1;
                String key = line.substring(keyStart, eq);
                int start = eq + 1;
                int end;
                String value;
                if (start < length && line.charAt(start) == '"') {
                    end = line.indexOf('"', start + 1);
                    if (end < 0) {
                        end = length;
                    }
                    value = line.substring(start + 1, end);
                    end++;
                } else {
                    end = line.indexOf(' ', start);
                    if (end < 0) {
                        end = length;
                    }
                    value = line.substring(start, end);
                }
                out.put(key, value);
                p = end;
            }
            return out;
        }

        private static int intValue(Map<String, String> v, String key, int fallback) {
            String s = v.get(key);
            return s == null ? fallback : Integer.parseInt(s);
        }

        /**
         * Works out the derived metrics from the glyphs. capHeight > 0 is taken as given (the
         * FreeType generator knows it from the font); spaceFallback is the space advance to use
         * when the font has no space glyph (0: derive one).
         */
        protected void finish(float capHeight, float spaceFallback) {
            Glyph space = glyphs.get((int) ' ');
            if (space == null) {
                space = new Glyph();
                space.id = ' ';
                Glyph l = glyphs.get((int) 'l');
                // With neither a space nor an 'l' glyph, this stub falls back to a quarter of the
                // line height; libGDX takes the advance of the font's first glyph instead.
                space.xadvance = spaceFallback > 0f ? Math.round(spaceFallback)
                        : l != null ? l.xadvance : Math.max(1, Math.round(h / 4f));
                setGlyph(' ', space);
            }
            t = space.xadvance;

            Glyph x = firstGlyph("xeaonsruvwz");
            Glyph cap = firstGlyph("HMNBDEFKLTIZXAUVWY");
            if (capHeight > 0f) {
                i = capHeight;
            } else if (cap != null) {
                i = cap.height;
            } else {
                float tallest = 0f;
                for (Glyph g : glyphs.values()) {
                    tallest = Math.max(tallest, g.height);
                }
                i = tallest > 0f ? tallest : h;
            }
            i -= padTop + padBottom;
            xHeight = x != null ? x.height - padTop - padBottom : i;
            j = base - i;
            float lowest = 0f;
            for (Glyph g : glyphs.values()) {
                if (g.height > 0) {
                    lowest = Math.min(lowest, base - (g.yoffset + g.height - padBottom));
                }
            }
            k = lowest;
        }

        private Glyph firstGlyph(String candidates) {
            for (int n = 0; n < candidates.length(); n++) {
                Glyph g = glyphs.get((int) candidates.charAt(n));
                if (g != null && g.height > 0) {
                    return g;
                }
            }
            return null;
        }

        public void setGlyph(int ch, Glyph glyph) {
            glyphs.put(ch, glyph);
        }

        /** The glyph of a character, or null when the font has none. */
        public Glyph getGlyph(int ch) {
            return glyphs.get(ch);
        }
    }
}
