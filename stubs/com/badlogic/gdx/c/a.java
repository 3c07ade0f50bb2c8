// Stand-in for libGDX's FileHandle (obfuscated name c.a; the game never names the type).
// A path plus a Source that opens its bytes: the file system by default; the backend
// passes a Source over the Android assets for internal files.
package com.badlogic.gdx.c;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a {

    /** Opens the bytes behind a path. */
    public interface Source {
        InputStream open(String path) throws IOException;

        /** Default: the file can be opened. */
        default boolean exists(String path) {
            try (InputStream in = open(path)) {
                return in != null;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
    }

    /** Source over the local file system. */
    public static final Source FILE_SYSTEM = new Source() {
        @Override
        public InputStream open(String path) throws IOException {
            return new FileInputStream(path);
        }

        @Override
        public boolean exists(String path) {
            return new File(path).isFile();
        }
    };

    protected final String path;
    protected final Source source;

    /** A file on the file system. */
    public a(String path) {
        this(path, FILE_SYSTEM);
    }

    public a(File file) {
        this(file.getPath(), FILE_SYSTEM);
    }

    public a(String path, Source source) {
        this.path = path.replace('\\', '/');
        this.source = source;
    }

    public String path() {
        return path;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String pathWithoutExtension() {
        int dot = path.lastIndexOf('.');
        return dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
    }

    /** The file next to this one with the given name. */
    public a sibling(String name) {
        // An empty path gives just the name here; libGDX's FileHandle throws, as the root has no
        // sibling.
        int slash = path.lastIndexOf('/');
        return new a(slash < 0 ? name : path.substring(0, slash + 1) + name, source);
    }

    public a child(String name) {
        return new a(path.isEmpty() ? name : (path.endsWith("/") ? path : path + "/") + name, source);
    }

    public a parent() {
        int slash = path.lastIndexOf('/');
        // For "/x" this gives "", where libGDX's FileHandle gives the root "/".
        return new a(slash < 0 ? "" : path.substring(0, slash), source);
    }

    public InputStream read() {
        try {
            InputStream in = source.open(path);
            if (in == null) {
                throw new GdxRuntimeException("File not found: " + path);
            }
            return in;
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public boolean exists() {
        return source.exists(path);
    }

    /** exists */
    public boolean d() {
        return exists();
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    /** Reads the whole file as UTF-8 text. */
    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    /** readString */
    public String n() {
        return readString();
    }

    @Override
    public String toString() {
        return path;
    }
}
