// Stand-in for libGDX's Texture (obfuscated name graphics.m) and TextureFilter (m.a).
// No renderer: a texture only knows its size (read from a PNG header or a pixmap) and
// its filters.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class m {

    /** TextureFilter */
    public enum a {
        Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
    }

    private final com.badlogic.gdx.c.a file;
    private int width;
    private int height;
    private a minFilter = a.Nearest;
    private a magFilter = a.Nearest;

    public m(int width, int height) {
        this.file = null;
        this.width = width;
        this.height = height;
    }

    public m(k pixmap) {
        this(pixmap.a_4.b, pixmap.a_4.c);
    }

    /** A texture for an image file; its size comes from the PNG header when it can be read. */
    public m(com.badlogic.gdx.c.a file) {
        this.file = file;
        readPngSize();
    }

    private void readPngSize() {
        // A missing or unreadable file gives size 0x0 here, unlike libGDX, which throws; a non-PNG
        // file also stays 0x0.
        if (file == null || !file.exists()) {
            return;
        }
        try (InputStream in = file.read(); DataInputStream data = new DataInputStream(in)) {
            byte[] head = new byte[16];
            data.readFully(head);
            if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
                width = data.readInt();
                height = data.readInt();
            }
        } catch (IOException | RuntimeException e) {
            width = 0;
            height = 0;
        }
    }

    public com.badlogic.gdx.c.a getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setFilter(a minFilter, a magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public a getMinFilter() {
        return minFilter;
    }

    public a getMagFilter() {
        return magFilter;
    }

    public void dispose() {
    }
}
