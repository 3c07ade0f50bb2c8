// Stand-in for libGDX's SoundLoader (the game never names it): a Sound (b.b) from
// Gdx.audio for the file.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.b.b;

public class SoundLoader extends AssetLoader<b> {
    public SoundLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public b load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<b> params) {
        // Without Gdx.audio this still returns one, unlike libGDX.
        return Gdx.audio != null ? Gdx.audio.newSound(file) : new b(file);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, b asset) {
        asset.dispose();
    }
}
