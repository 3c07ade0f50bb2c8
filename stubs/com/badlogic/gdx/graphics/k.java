// Stand-in for libGDX's Pixmap (obfuscated name graphics.k): real pixels decoded from PNG
// (or other ImageIO formats) bytes, read back as RGBA8888. a_4 holds width (b) and
// height (c); k.c is Pixmap.Format.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class k {

    /** Pixmap.Format */
    public enum c {
        Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888
    }

    /** The pixel store (libGDX's Gdx2DPixmap): b = width, c = height, pixels in RGBA8888. */
    public static class PixelData {
        public final int b;
        public final int c;
        final int[] pixels;

        PixelData(int width, int height) {
            this.b = width;
            this.c = height;
            this.pixels = new int[width * height];
        }
    }

    public final PixelData a_4;
    private final c format;

    /** A blank (transparent) pixmap. */
    public k(int width, int height, c format) {
        a_4 = new PixelData(width, height);
        this.format = format;
    }

    /** Decodes an encoded image (PNG, JPEG, BMP, GIF). */
    public k(byte[] encoded, int offset, int length) {
        BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new ByteArrayInputStream(encoded, offset, length));
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load pixmap from image data", e);
        }
        if (image == null) {
            throw new GdxRuntimeException("Couldn't load pixmap from image data: unknown format");
        }
        int w = image.getWidth();
        int h = image.getHeight();
        a_4 = new PixelData(w, h);
        // Always RGBA8888 here; libGDX's Pixmap keeps the decoded image's own format, such as
        // RGB888 for an image without alpha.
        format = c.RGBA8888;
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        for (int n = 0; n < argb.length; n++) {
            int p = argb[n];
            a_4.pixels[n] = (p << 8) | (p >>> 24);
        }
    }

    public k(com.badlogic.gdx.c.a file) {
        this(readAll(file), file);
    }

    private k(byte[] bytes, com.badlogic.gdx.c.a file) {
        this(bytes, 0, bytes.length);
    }

    private static byte[] readAll(com.badlogic.gdx.c.a file) {
        try {
            return file.readBytes();
        } catch (RuntimeException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file, e);
        }
    }

    public int getWidth() {
        return a_4.b;
    }

    public int getHeight() {
        return a_4.c;
    }

    public c getFormat() {
        return format;
    }

    /** getPixel: RGBA8888 at (x, y), y down from the top; 0 outside the pixmap. */
    public int a(int x, int y) {
        if (x < 0 || y < 0 || x >= a_4.b || y >= a_4.c) {
            return 0;
        }
        return a_4.pixels[y * a_4.b + x];
    }

    public int getPixel(int x, int y) {
        return a(x, y);
    }

    public void drawPixel(int x, int y, int rgba8888) {
        if (x >= 0 && y >= 0 && x < a_4.b && y < a_4.c) {
            // Overwrites the pixel; libGDX's Pixmap blends with it under its blending mode,
            // SourceOver by default.
            a_4.pixels[y * a_4.b + x] = rgba8888;
        }
    }

    /** Fills the whole pixmap with one RGBA8888 value. */
    public void fill(int rgba8888) {
        java.util.Arrays.fill(a_4.pixels, rgba8888);
    }

    public void dispose() {
    }
}
