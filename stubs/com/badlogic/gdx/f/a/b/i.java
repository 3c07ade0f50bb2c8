// Stand-in for libGDX's Label (obfuscated name f.a.b.i): a text in a font. Its preferred size
// is measured with the font's real glyph metrics (GlyphLayout), scaled by the font scale t, u;
// with wrap on, the text is wrapped at the label's width.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class i extends u {
    /** LabelStyle under its obfuscated name; every style the game builds is one of these */
    public static class a extends Label.LabelStyle {
        public a() {
        }

        public a(com.badlogic.gdx.graphics.g2d.c font, com.badlogic.gdx.graphics.b fontColor) {
            super(font, fontColor);
        }
    }

    /** style */
    public Label.LabelStyle s;
    /** fontScaleX, fontScaleY */
    public float t = 1f, u = 1f;
    public String text;
    public int labelAlign = 8;
    public int lineAlign = 8;
    public boolean wrap;

    public i(CharSequence text, Label.LabelStyle style) {
        if (style == null || style.a == null) {
            throw new IllegalArgumentException("Missing LabelStyle font.");
        }
        this.text = text == null ? "" : text.toString();
        s = style;
        j = n();
        k_2 = o();
    }

    /** setText(text) */
    public void a(CharSequence newText) {
        // libGDX's setText also invalidates the hierarchy so parents lay out again; here nothing
        // is invalidated.
        text = newText == null ? "" : newText.toString();
    }

    /** setFontScale(scale) */
    public void h(float scale) {
        // libGDX invalidates the hierarchy after a scale change; this stub does not.
        t = scale;
        u = scale;
    }

    /** setAlignment(alignment) for the label and its lines */
    public void e(int alignment) {
        a(alignment, alignment);
    }

    /** setAlignment(labelAlign, lineAlign) */
    public void a(int labelAlign, int lineAlign) {
        this.labelAlign = labelAlign;
        this.lineAlign = lineAlign;
    }

    /** setWrap(true) */
    public void k() {
        wrap = true;
    }

    /** The text laid out in unscaled font units (wrapped at the width when wrap is on). */
    public GlyphLayout textLayout() {
        boolean wrapped = wrap && j > 0 && t > 0;
        return new GlyphLayout(s.a, text, null, wrapped ? j / t : 0f, lineAlign, wrapped);
    }

    /** getPrefWidth(): the widest line times the font scale */
    @Override
    public float n() {
        return textLayout().width * t;
    }

    /** getPrefHeight(): the lines' height plus the descent below and above, times the font scale */
    @Override
    public float o() {
        return (textLayout().height - s.a.a.k * 2) * u;
    }

    @Override
    public String toString() {
        return (d_3 != null ? d_3 : "Label") + ": " + text;
    }
}
