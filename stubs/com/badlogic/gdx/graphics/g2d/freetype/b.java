// Stand-in for libGDX's FreeTypeFontGeneratorLoader (obfuscated name freetype.b): loads a
// FreeTypeFontGenerator (freetype.a) for "<font file>.gen", i.e. from the font file itself.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.a.a.AssetLoader;
import com.badlogic.gdx.a.a.FileHandleResolver;

public class b extends AssetLoader<a> {
    public b(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public com.badlogic.gdx.c.a resolve(String fileName) {
        return super.resolve(fileName.endsWith(".gen") ? fileName.substring(0, fileName.length() - 4) : fileName);
    }

    @Override
    public a load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<a> params) {
        return new a(file);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, a asset) {
        asset.dispose();
    }
}
