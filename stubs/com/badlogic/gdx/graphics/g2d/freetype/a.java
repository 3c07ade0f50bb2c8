// Stand-in for libGDX's FreeTypeFontGenerator (obfuscated name freetype.a) and its
// FreeTypeFontParameter (a.b). No FreeType and no glyph bitmaps: the .ttf is opened with
// java.awt.Font and the BitmapFont's data (line height, baseline, cap height, glyph boxes and
// advances) comes from its metrics at the parameter's pixel size. The border grows every glyph
// box by its width on each side and the line by twice that; a shadow offset grows the boxes
// (and the line, for y) by its size. Glyph boxes are placed on the packer's pages.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.c.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.c.Glyph;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a_2;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class a {
    /** Printable ASCII and Latin-1. */
    public static final String DEFAULT_CHARS;

    static {
        StringBuilder chars = new StringBuilder();
        for (char ch = 32; ch < 127; ch++) {
            chars.append(ch);
        }
        for (char ch = 160; ch <= 255; ch++) {
            chars.append(ch);
        }
        DEFAULT_CHARS = chars.toString();
    }

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final com.badlogic.gdx.c.a file;
    private final Font font;

    public a(com.badlogic.gdx.c.a fontFile) {
        file = fontFile;
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(fontFile.readBytes()));
        } catch (FontFormatException | IOException e) {
            throw new GdxRuntimeException("Couldn't load font: " + fontFile, e);
        }
    }

    /** A BitmapFont with the data for the parameter; its regions are the packer's pages. */
    public com.badlogic.gdx.graphics.g2d.c generateFont(b parameter) {
        a_2<com.badlogic.gdx.graphics.g2d.o> regions = new a_2<>();
        FreeTypeBitmapFontData data = generateData(parameter, regions);
        data.syncRegions();
        return new com.badlogic.gdx.graphics.g2d.c(data, regions);
    }

    private FreeTypeBitmapFontData generateData(b parameter, a_2<com.badlogic.gdx.graphics.g2d.o> regions) {
        if (parameter.a_4 <= 0) {
            throw new GdxRuntimeException("Font size must be positive: " + parameter.a_4);
        }
        com.badlogic.gdx.graphics.g2d.i packer = parameter.v;
        if (packer == null) {
            int side = parameter.a_4 > 64 ? 2048 : 1024;
            packer = new com.badlogic.gdx.graphics.g2d.i(side, side,
                    com.badlogic.gdx.graphics.k.c.RGBA8888, 1, new com.badlogic.gdx.graphics.g2d.i.a());
        }
        FreeTypeBitmapFontData data = new FreeTypeBitmapFontData(this, parameter, packer, regions,
                font.deriveFont((float) parameter.a_4));
        data.build(parameter.t == null ? DEFAULT_CHARS : parameter.t);
        return data;
    }

    /**
     * Frees nothing here; libGDX's generator disposes its FreeType face.
     */
    public void dispose() {
    }

    /** Stand-in for FreeTypeFontParameter (the game never names the type). */
    public static class b {
        /** size in pixels */
        public int a_4 = 16;
        /** borderWidth */
        public float g;
        /** borderColor */
        public com.badlogic.gdx.graphics.b h = new com.badlogic.gdx.graphics.b(0f, 0f, 0f, 1f);
        /** borderStraight */
        public boolean i;
        /** shadowOffsetX, shadowOffsetY */
        public int k, l;
        /** shadowColor */
        public com.badlogic.gdx.graphics.b m_2 = new com.badlogic.gdx.graphics.b(0f, 0f, 0f, 0.75f);
        /** characters */
        public String t = DEFAULT_CHARS;
        /** packer; null: the generator makes one */
        public com.badlogic.gdx.graphics.g2d.i v;
        /** minFilter, magFilter */
        public com.badlogic.gdx.graphics.m.a y = com.badlogic.gdx.graphics.m.a.Nearest;
        public com.badlogic.gdx.graphics.m.a z = com.badlogic.gdx.graphics.m.a.Nearest;
        /** incremental: glyphs not in the characters are made when first asked for */
        public boolean A;
    }

    /** Font data made from a java.awt.Font; incremental data makes missing glyphs on demand. */
    public static class FreeTypeBitmapFontData extends BitmapFontData {
        private final a generator;
        private final b parameter;
        private final com.badlogic.gdx.graphics.g2d.i packer;
        private final a_2<com.badlogic.gdx.graphics.g2d.o> regions;
        private final Font sized;
        private final int pad;

        FreeTypeBitmapFontData(a generator, b parameter, com.badlogic.gdx.graphics.g2d.i packer,
                a_2<com.badlogic.gdx.graphics.g2d.o> regions, Font sized) {
            this.generator = generator;
            this.parameter = parameter;
            this.packer = packer;
            this.regions = regions;
            this.sized = sized;
            this.pad = parameter.g > 0f ? (int) Math.ceil(parameter.g) : 0;
            fontFile = generator.file;
        }

        void build(String characters) {
            LineMetrics metrics = sized.getLineMetrics("Hg", FRC);
            int ascent = (int) Math.ceil(metrics.getAscent());
            int descent = (int) Math.ceil(metrics.getDescent());
            int leading = Math.round(metrics.getLeading());
            h = ascent + descent + leading + 2 * pad + Math.abs(parameter.l);
            base = ascent + pad + Math.max(0, -parameter.l);
            for (int p = 0; p < characters.length(); ) {
                int ch = characters.codePointAt(p);
                p += Character.charCount(ch);
                if (!glyphs.containsKey(ch)) {
                    Glyph glyph = createGlyph(ch);
                    if (glyph != null) {
                        setGlyph(ch, glyph);
                    }
                }
            }
            if (!glyphs.containsKey((int) ' ')) {
                Glyph space = createGlyph(' ');
                if (space != null) {
                    setGlyph(' ', space);
                }
            }
            Rectangle2D cap = sized.createGlyphVector(FRC, "H").getVisualBounds();
            float capHeight = sized.canDisplay('H') && cap.getHeight() > 0
                    ? (float) Math.ceil(cap.getHeight()) + 2 * pad + Math.abs(parameter.l) : 0f;
            finish(capHeight, Math.max(1f, parameter.a_4 / 4f));
            k = -(descent + pad + Math.max(0, parameter.l));
        }

        /** A glyph box from the character's outline bounds; null when the font lacks it. */
        private Glyph createGlyph(int ch) {
            if (!sized.canDisplay(ch)) {
                return null;
            }
            GlyphVector vector = sized.createGlyphVector(FRC, new String(Character.toChars(ch)));
            Rectangle2D bounds = vector.getVisualBounds();
            Glyph glyph = new Glyph();
            glyph.id = ch;
            glyph.xadvance = Math.round((float) vector.getGlyphPosition(vector.getNumGlyphs()).getX());
            if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
                int left = (int) Math.floor(bounds.getMinX());
                int right = (int) Math.ceil(bounds.getMaxX());
                int top = (int) Math.floor(bounds.getMinY());
                int bottom = (int) Math.ceil(bounds.getMaxY());
                glyph.width = right - left + 2 * pad + Math.abs(parameter.k);
                glyph.height = bottom - top + 2 * pad + Math.abs(parameter.l);
                glyph.xoffset = left - pad + Math.min(0, parameter.k);
                glyph.yoffset = (int) base + top - pad + Math.min(0, parameter.l);
                glyph.page = packer.pack(glyph.width, glyph.height);
            }
            return glyph;
        }

        /** Incremental fonts make a glyph the first time a character is asked for. */
        @Override
        public Glyph getGlyph(int ch) {
            Glyph glyph = super.getGlyph(ch);
            if (glyph == null && parameter.A) {
                glyph = createGlyph(ch);
                if (glyph != null) {
                    setGlyph(ch, glyph);
                    syncRegions();
                }
            }
            return glyph;
        }

        /** One region per packer page (a page is opened if none is yet). */
        void syncRegions() {
            packer.ensurePage();
            java.util.List<com.badlogic.gdx.graphics.g2d.i.Page> pages = packer.getPages();
            for (int n = regions.b; n < pages.size(); n++) {
                regions.add(region(pages.get(n).texture));
            }
        }

        private com.badlogic.gdx.graphics.g2d.o region(com.badlogic.gdx.graphics.m texture) {
            if (parameter.y != null && parameter.z != null) {
                texture.setFilter(parameter.y, parameter.z);
            }
            return new com.badlogic.gdx.graphics.g2d.o(texture);
        }
    }
}
