// Stand-in for libGDX's AssetLoader (the game never names the type): the loaders the
// AssetManager (a.e) uses. Loading is synchronous: dependencies are named first, loaded by
// the manager, then load() builds the asset.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.a.AssetDescriptor;
import com.badlogic.gdx.a.AssetLoaderParameters;

import java.util.Collections;
import java.util.List;

public abstract class AssetLoader<T> {
    private final FileHandleResolver resolver;

    protected AssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public com.badlogic.gdx.c.a resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    /** The asset name of a file named relative to another asset's folder. */
    protected static String sibling(String fileName, String name) {
        int slash = fileName.lastIndexOf('/');
        return slash < 0 ? name : fileName.substring(0, slash + 1) + name;
    }

    /** Assets that must be loaded before this one; none by default. */
    public List<AssetDescriptor<?>> getDependencies(String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<T> params) {
        // libGDX declares this abstract, so each of its loaders names its own dependencies.
        return Collections.emptyList();
    }

    /** Builds the asset; its dependencies are loaded in the manager by now. */
    public abstract T load(com.badlogic.gdx.a.e manager, String fileName, com.badlogic.gdx.c.a file,
            AssetLoaderParameters<T> params);

    /** Frees the asset when its reference count drops to zero; nothing by default. */
    public void unload(com.badlogic.gdx.a.e manager, String fileName, T asset) {
    }
}
