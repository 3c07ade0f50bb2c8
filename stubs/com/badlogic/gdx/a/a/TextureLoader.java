// Stand-in for libGDX's TextureLoader (the game never names it): a Texture (graphics.m)
// that keeps the image's size; no GPU upload.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class TextureLoader extends AssetLoader<m> {
    public TextureLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public m load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<m> params) {
        if (!file.exists()) {
            throw new GdxRuntimeException("File not found: " + fileName);
        }
        return new m(file);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, m asset) {
        asset.dispose();
    }
}
