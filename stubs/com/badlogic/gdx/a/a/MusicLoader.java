// Stand-in for libGDX's MusicLoader (the game never names it): a Music (b.a) from
// Gdx.audio for the file.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.b.a;

public class MusicLoader extends AssetLoader<a> {
    public MusicLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public a load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<a> params) {
        // Without Gdx.audio this still returns one, unlike libGDX.
        return Gdx.audio != null ? Gdx.audio.newMusic(file) : new a(file);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, a asset) {
        asset.dispose();
    }
}
