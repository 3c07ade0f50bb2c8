// Stand-in for libGDX's BitmapFontLoader (obfuscated name a.a.c) and its
// BitmapFontParameter (a.a.c.a): loads a BMFont text .fnt into a BitmapFont (g2d.c). Page
// images that exist are loaded as Texture dependencies; a missing one gets a texture of the
// size the .fnt gives.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetDescriptor;
import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.c.BitmapFontData;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c extends AssetLoader<com.badlogic.gdx.graphics.g2d.c> {
    /** data read while naming the dependencies, used again by load() */
    private final Map<String, BitmapFontData> pending = new HashMap<>();

    public c(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public List<AssetDescriptor<?>> getDependencies(String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> params) {
        BitmapFontData data = new BitmapFontData(file);
        pending.put(fileName, data);
        List<AssetDescriptor<?>> deps = new ArrayList<>();
        for (String name : data.imagePaths) {
            if (name != null && resolve(sibling(fileName, name)).exists()) {
                deps.add(new AssetDescriptor<>(sibling(fileName, name), com.badlogic.gdx.graphics.m.class));
            }
        }
        return deps;
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.c load(com.badlogic.gdx.a.e manager, String fileName,
            com.badlogic.gdx.c.a file, AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> params) {
        BitmapFontData data = pending.remove(fileName);
        if (data == null) {
            data = new BitmapFontData(file);
        }
        a p = params instanceof a ? (a) params : null;
        a_2<com.badlogic.gdx.graphics.g2d.o> regions = new a_2<>();
        for (String name : data.imagePaths) {
            String path = name == null ? null : sibling(fileName, name);
            com.badlogic.gdx.graphics.m texture;
            if (path != null && manager.c(path)) {
                texture = manager.a(path, com.badlogic.gdx.graphics.m.class);
            } else {
                // A page image that is not loaded gets a blank texture of the .fnt's page size in
                // this stub, unlike libGDX, whose loader names every page image as a Texture
                // dependency, so a missing file makes the font's load fail.
                texture = new com.badlogic.gdx.graphics.m(data.pageWidth, data.pageHeight);
            }
            if (p != null && p.d != null && p.e != null) {
                texture.setFilter(p.d, p.e);
            }
            regions.add(new com.badlogic.gdx.graphics.g2d.o(texture));
        }
        return new com.badlogic.gdx.graphics.g2d.c(data, regions);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.graphics.g2d.c asset) {
        asset.dispose();
    }

    /** Stand-in for BitmapFontParameter. */
    public static class a extends AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> {
        /** minFilter */
        public com.badlogic.gdx.graphics.m.a d = com.badlogic.gdx.graphics.m.a.Nearest;
        /** magFilter */
        public com.badlogic.gdx.graphics.m.a e = com.badlogic.gdx.graphics.m.a.Nearest;
    }
}
