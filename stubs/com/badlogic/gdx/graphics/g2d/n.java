// Stand-in for libGDX's TextureAtlas (obfuscated name g2d.n) and its AtlasRegion (n.a).
// The pack .txt (libGDX text format, old and new layout) is really parsed: pages with their
// size/format/filter/repeat lines, regions with rotate/xy/size/orig/offset/index (or
// bounds/offsets). Regions are created as the real-named TextureAtlas.AtlasRegion, so the
// game's casts to it hold. Page images only give a Texture that keeps the page size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class n {
    /** regions, in the order of the pack file (sorted by index, unindexed last) */
    public final a_2<n.a> b_3 = new a_2<>();
    /** the page textures */
    public final List<com.badlogic.gdx.graphics.m> textures = new ArrayList<>();

    public n() {
    }

    /** Reads a pack file; the page textures keep the page sizes. */
    public n(com.badlogic.gdx.c.a packFile) {
        this(new Data(packFile), null);
    }

    /**
     * An atlas over parsed data. pageTextures gives the texture of a page; pages without one get
     * a texture of the page's size.
     */
    public n(Data data, Map<Data.Page, com.badlogic.gdx.graphics.m> pageTextures) {
        Map<Data.Page, com.badlogic.gdx.graphics.m> byPage = new LinkedHashMap<>();
        for (Data.Page page : data.pages) {
            com.badlogic.gdx.graphics.m texture = pageTextures == null ? null : pageTextures.get(page);
            if (texture == null) {
                // Unlike libGDX, which loads each page's image file into a Texture in the page's
                // format, this stub never reads the image: a page with no supplied texture gets a
                // blank one that has only the width and height from the page's size line, and the
                // page's format is not used.
                texture = new com.badlogic.gdx.graphics.m(page.width, page.height);
            }
            if (page.minFilter != null && page.magFilter != null) {
                texture.setFilter(page.minFilter, page.magFilter);
            }
            byPage.put(page, texture);
            textures.add(texture);
        }
        for (Data.Region r : data.regions) {
            com.badlogic.gdx.graphics.m texture = byPage.get(r.page);
            int w = r.rotate ? r.height : r.width;
            int h = r.rotate ? r.width : r.height;
            TextureAtlas.AtlasRegion region = new TextureAtlas.AtlasRegion(texture, r.left, r.top, w, h);
            region.b = r.name;
            region.a = r.index;
            region.rotate = r.rotate;
            region.degrees = r.degrees;
            region.offsetX = r.offsetX;
            region.offsetY = r.offsetY;
            region.packedWidth = r.width;
            region.packedHeight = r.height;
            region.originalWidth = r.originalWidth;
            region.originalHeight = r.originalHeight;
            b_3.add(region);
        }
    }

    public void dispose() {
        // libGDX disposes every page texture here before clearing the list; this stub only clears
        // the list and disposes no texture.
        textures.clear();
    }

    /** Stand-in for libGDX's TextureAtlas.AtlasRegion (obfuscated name n.a). */
    public static class a extends TextureRegion {
        /** index; -1 when the region has none */
        public int a = -1;
        /** name */
        public String b;
        public boolean rotate;
        public int degrees;
        public float offsetX, offsetY;
        public int packedWidth, packedHeight;
        public int originalWidth, originalHeight;

        public a(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            originalWidth = packedWidth = width;
            originalHeight = packedHeight = height;
        }

        /** copy */
        public a(a region) {
            super(region);
            a = region.a;
            b = region.b;
            rotate = region.rotate;
            degrees = region.degrees;
            offsetX = region.offsetX;
            offsetY = region.offsetY;
            packedWidth = region.packedWidth;
            packedHeight = region.packedHeight;
            originalWidth = region.originalWidth;
            originalHeight = region.originalHeight;
        }

        @Override
        public String toString() {
            return b;
        }
    }

    /** Stand-in for libGDX's TextureAtlasData: the parsed pack file. */
    public static class Data {
        public static class Page {
            /** the page image's file name, beside the pack file */
            public final String name;
            public int width, height;
            public String format = "RGBA8888";
            public com.badlogic.gdx.graphics.m.a minFilter, magFilter;
            public String repeat = "none";

            Page(String name) {
                this.name = name;
            }
        }

        public static class Region {
            public final Page page;
            public final String name;
            public int left, top, width, height;
            public boolean rotate;
            public int degrees;
            public int offsetX, offsetY;
            public int originalWidth = -1, originalHeight = -1;
            public int index = -1;

            Region(Page page, String name) {
                this.page = page;
                this.name = name;
            }
        }

        public final List<Page> pages = new ArrayList<>();
        public final List<Region> regions = new ArrayList<>();

        public Data(com.badlogic.gdx.c.a packFile) {
            parse(packFile.readString(), packFile.path());
        }

        private void parse(String text, String where) {
            Page page = null;
            Region region = null;
            String[] lines = text.split("\r\n|\r|\n");
            for (int lineNo = 0; lineNo < lines.length; lineNo++) {
                String line = lines[lineNo].trim();
                if (line.isEmpty()) {
                    // A blank line ends the page; the next line names a new one.
                    page = null;
                    region = null;
                    continue;
                }
                if (page == null) {
                    page = new Page(line);
                    pages.add(page);
                    continue;
                }
                int colon = line.indexOf(':');
                if (colon < 0) {
                    finish(region);
                    region = new Region(page, line);
                    regions.add(region);
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String[] values = line.substring(colon + 1).split(",");
                for (int k = 0; k < values.length; k++) {
                    values[k] = values[k].trim();
                }
                try {
                    if (region == null) {
                        pageField(page, key, values);
                    } else {
                        regionField(region, key, values);
                    }
                } catch (RuntimeException ex) {
                    throw new GdxRuntimeException("Error reading pack file " + where + " line "
                            + (lineNo + 1) + ": " + lines[lineNo], ex);
                }
            }
            finish(region);
            // Indexed frames in index order; regions without an index after them (stable sort).
            regions.sort(Comparator.comparingInt(r -> r.index == -1 ? Integer.MAX_VALUE : r.index));
        }

        private static void pageField(Page page, String key, String[] values) {
            switch (key) {
                case "size":
                    page.width = Integer.parseInt(values[0]);
                    page.height = Integer.parseInt(values[1]);
                    break;
                case "format":
                    page.format = values[0];
                    break;
                case "filter":
                    page.minFilter = filter(values[0]);
                    page.magFilter = filter(values.length > 1 ? values[1] : values[0]);
                    break;
                case "repeat":
                    page.repeat = values[0];
                    break;
                default:
                    // pma and other page fields do not matter without a renderer
                    break;
            }
        }

        private static com.badlogic.gdx.graphics.m.a filter(String name) {
            for (com.badlogic.gdx.graphics.m.a f : com.badlogic.gdx.graphics.m.a.values()) {
                if (f.name().equalsIgnoreCase(name)) {
                    return f;
                }
            }
            throw new IllegalArgumentException("unknown filter: " + name);
        }

        private static void regionField(Region region, String key, String[] values) {
            switch (key) {
                case "rotate":
                    if (values[0].equals("true")) {
                        region.degrees = 90;
                    } else if (!values[0].equals("false")) {
                        region.degrees = Integer.parseInt(values[0]);
                    }
                    region.rotate = region.degrees == 90;
                    break;
                case "xy":
                    region.left = Integer.parseInt(values[0]);
                    region.top = Integer.parseInt(values[1]);
                    break;
                case "size":
                    region.width = Integer.parseInt(values[0]);
                    region.height = Integer.parseInt(values[1]);
                    break;
                case "bounds":
                    region.left = Integer.parseInt(values[0]);
                    region.top = Integer.parseInt(values[1]);
                    region.width = Integer.parseInt(values[2]);
                    region.height = Integer.parseInt(values[3]);
                    break;
                case "orig":
                    region.originalWidth = Integer.parseInt(values[0]);
                    region.originalHeight = Integer.parseInt(values[1]);
                    break;
                case "offset":
                    region.offsetX = Integer.parseInt(values[0]);
                    region.offsetY = Integer.parseInt(values[1]);
                    break;
                case "offsets":
                    region.offsetX = Integer.parseInt(values[0]);
                    region.offsetY = Integer.parseInt(values[1]);
                    region.originalWidth = Integer.parseInt(values[2]);
                    region.originalHeight = Integer.parseInt(values[3]);
                    break;
                case "index":
                    region.index = Integer.parseInt(values[0]);
                    break;
                default:
                    // split, pad and custom values are for nine patches and tools
                    break;
            }
        }

        private static void finish(Region region) {
            if (region == null) {
                return;
            }
            if (region.originalWidth < 0) {
                region.originalWidth = region.width;
            }
            if (region.originalHeight < 0) {
                region.originalHeight = region.height;
            }
        }
    }
}
