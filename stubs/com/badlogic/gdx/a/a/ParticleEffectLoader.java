// Stand-in for libGDX's ParticleEffectLoader (the game never names it): reads a .p file
// into a ParticleEffect (g2d.g); its images are looked up beside the .p file.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.g;

public class ParticleEffectLoader extends AssetLoader<g> {
    public ParticleEffectLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public g load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<g> params) {
        g effect = new g();
        effect.load(file, file.parent());
        return effect;
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, g asset) {
        asset.c();
    }
}
