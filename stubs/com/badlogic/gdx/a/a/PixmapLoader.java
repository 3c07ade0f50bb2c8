// Stand-in for libGDX's PixmapLoader (the game never names it): decodes the image into a
// Pixmap (graphics.k) whose pixels the game reads.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.graphics.k;

public class PixmapLoader extends AssetLoader<k> {
    public PixmapLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public k load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<k> params) {
        return new k(file);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, k asset) {
        asset.dispose();
    }
}
