// Stand-in for libGDX's PixmapPacker (obfuscated name g2d.i) with a packing strategy (i.a).
// No pixels are kept: it places rectangles (the FreeType stand-in's glyphs) on pages of the
// given size, opening a new page when one is full, so a font knows its pages.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class i {
    private final int pageWidth, pageHeight;
    private final int padding;
    private final a strategy;
    final List<Page> pages = new ArrayList<>();
    private boolean disposed;

    /** format: no pixels are kept, so it does not matter */
    public i(int pageWidth, int pageHeight, com.badlogic.gdx.graphics.k.c format, int padding, a strategy) {
        // libGDX's PixmapPacker makes each page's Pixmap in the given format; here the format
        // argument is dropped.
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.padding = padding;
        this.strategy = strategy;
    }

    /** Places a width x height rectangle and returns the index of its page. */
    public synchronized int pack(int width, int height) {
        if (disposed) {
            throw new GdxRuntimeException("PixmapPacker has been disposed.");
        }
        int w = width + padding;
        int h = height + padding;
        if (w > pageWidth || h > pageHeight) {
            throw new GdxRuntimeException("Page size too small for a " + width + "x" + height + " image.");
        }
        return strategy.place(this, w, h);
    }

    /** Opens the first page if there is none yet. */
    public synchronized void ensurePage() {
        if (pages.isEmpty()) {
            pages.add(new Page(pageWidth, pageHeight));
        }
    }

    public synchronized List<Page> getPages() {
        return pages;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /** dispose */
    public synchronized void c() {
        disposed = true;
        pages.clear();
    }

    /** One page: its texture and the rows (shelves) placed on it. */
    public static class Page {
        public final com.badlogic.gdx.graphics.m texture;
        final List<int[]> rows = new ArrayList<>(); // {y, height, used width}
        int usedHeight;

        Page(int width, int height) {
            texture = new com.badlogic.gdx.graphics.m(width, height);
        }
    }

    /**
     * Packing strategy: rows filled left to right, a new row below when none has room, a new
     * page when the page is full.
     */
    public static class a {
        int place(i packer, int w, int h) {
            for (int p = 0; p < packer.pages.size(); p++) {
                if (placeOn(packer, packer.pages.get(p), w, h)) {
                    return p;
                }
            }
            Page page = new Page(packer.pageWidth, packer.pageHeight);
            packer.pages.add(page);
            placeOn(packer, page, w, h);
            return packer.pages.size() - 1;
        }

        private static boolean placeOn(i packer, Page page, int w, int h) {
            for (int[] row : page.rows) {
                if (h <= row[1] && row[2] + w <= packer.pageWidth) {
                    row[2] += w;
                    return true;
                }
            }
            if (page.usedHeight + h <= packer.pageHeight) {
                page.rows.add(new int[] {page.usedHeight, h, w});
                page.usedHeight += h;
                return true;
            }
            return false;
        }
    }
}
