// Stand-in for libGDX's FreetypeFontLoader (obfuscated name freetype.c) and its
// FreeTypeFontLoaderParameter (c.a). The asset name is free (e.g. "clearfont.ttf"); the
// font file is the parameter's b. The generator for it ("<b>.gen", freetype.b) is a counted
// dependency; the font is generated from the parameter's c.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.a.AssetDescriptor;
import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.a.a.AssetLoader;
import com.badlogic.gdx.a.a.FileHandleResolver;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.Collections;
import java.util.List;

public class c extends AssetLoader<com.badlogic.gdx.graphics.g2d.c> {
    public c(FileHandleResolver resolver) {
        super(resolver);
    }

    private static a parameter(String fileName, AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> params) {
        if (!(params instanceof a) || ((a) params).b == null) {
            throw new GdxRuntimeException("The font parameter must name the TTF file to load: " + fileName);
        }
        return (a) params;
    }

    @Override
    public List<AssetDescriptor<?>> getDependencies(String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> params) {
        return Collections.singletonList(new AssetDescriptor<>(parameter(fileName, params).b + ".gen",
                com.badlogic.gdx.graphics.g2d.freetype.a.class));
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.c load(com.badlogic.gdx.a.e manager, String fileName,
            com.badlogic.gdx.c.a file, AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> params) {
        a p = parameter(fileName, params);
        com.badlogic.gdx.graphics.g2d.freetype.a generator = manager.a(p.b + ".gen",
                com.badlogic.gdx.graphics.g2d.freetype.a.class);
        return generator.generateFont(p.c);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.graphics.g2d.c asset) {
        asset.dispose();
    }

    /** Stand-in for FreeTypeFontLoaderParameter. */
    public static class a extends AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.c> {
        /** fontFileName: the .ttf to read */
        public String b;
        /** fontParameters */
        public com.badlogic.gdx.graphics.g2d.freetype.a.b c = new com.badlogic.gdx.graphics.g2d.freetype.a.b();
    }
}
