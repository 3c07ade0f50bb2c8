// Stand-in for libGDX's TextureAtlasLoader (the game never names it): reads a pack .txt
// into a TextureAtlas (g2d.n). Page images that exist are loaded as Texture dependencies
// (shared and counted); a missing one gets a texture of the page's "size:".
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetDescriptor;
import com.badlogic.gdx.a.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureAtlasLoader extends AssetLoader<n> {
    private final Map<String, n.Data> pending = new HashMap<>();

    public TextureAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public List<AssetDescriptor<?>> getDependencies(String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<n> params) {
        n.Data data = new n.Data(file);
        pending.put(fileName, data);
        List<AssetDescriptor<?>> deps = new ArrayList<>();
        for (n.Data.Page page : data.pages) {
            String image = sibling(fileName, page.name);
            // A missing page image is left out here; in libGDX the atlas fails to load instead.
            if (resolve(image).exists()) {
                deps.add(new AssetDescriptor<>(image, com.badlogic.gdx.graphics.m.class));
            }
        }
        return deps;
    }

    @Override
    public n load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<n> params) {
        n.Data data = pending.remove(fileName);
        if (data == null) {
            data = new n.Data(file);
        }
        Map<n.Data.Page, com.badlogic.gdx.graphics.m> textures = new HashMap<>();
        for (n.Data.Page page : data.pages) {
            String path = sibling(fileName, page.name);
            if (manager.c(path)) {
                textures.put(page, manager.a(path, com.badlogic.gdx.graphics.m.class));
            }
        }
        return new n(data, textures);
    }

    @Override
    public void unload(com.badlogic.gdx.a.e manager, String fileName, n asset) {
        asset.dispose();
    }
}
