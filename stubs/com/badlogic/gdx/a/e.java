// Stand-in for libGDX's AssetManager (obfuscated name a.e). Loading is synchronous: load()
// queues, update()/finishLoading() load the whole queue (dependencies first). Loaded assets
// are reference counted: loading a loaded asset or needing it as a dependency adds one,
// unload() takes one off and frees the asset (and its dependencies' counts) at zero.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.AssetLoader;
import com.badlogic.gdx.a.a.FileHandleResolver;
import com.badlogic.gdx.a.a.MusicLoader;
import com.badlogic.gdx.a.a.ParticleEffectLoader;
import com.badlogic.gdx.a.a.PixmapLoader;
import com.badlogic.gdx.a.a.SoundLoader;
import com.badlogic.gdx.a.a.TextureAtlasLoader;
import com.badlogic.gdx.a.a.TextureLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class e {
    /** A loaded asset with its reference count and the dependencies it holds. */
    private static final class Entry {
        final Object asset;
        final Class<?> type;
        final AssetLoader<?> loader;
        final List<String> dependencies;
        int refCount = 1;

        Entry(Object asset, Class<?> type, AssetLoader<?> loader, List<String> dependencies) {
            this.asset = asset;
            this.type = type;
            this.loader = loader;
            this.dependencies = dependencies;
        }
    }

    /** type -> (file suffix -> loader); "" matches every file */
    private final Map<Class<?>, Map<String, AssetLoader<?>>> loaders = new HashMap<>();
    private final Map<String, Entry> assets = new LinkedHashMap<>();
    private final List<AssetDescriptor<?>> queue = new ArrayList<>();
    /** names being loaded right now, to catch dependency cycles */
    private final List<String> loading = new ArrayList<>();

    public e() {
        this(new com.badlogic.gdx.a.a.a.a());
    }

    public e(FileHandleResolver resolver) {
        a(com.badlogic.gdx.graphics.g2d.n.class, new TextureAtlasLoader(resolver));
        a(com.badlogic.gdx.graphics.g2d.c.class, new com.badlogic.gdx.a.a.c(resolver));
        a(com.badlogic.gdx.graphics.m.class, new TextureLoader(resolver));
        a(com.badlogic.gdx.graphics.k.class, new PixmapLoader(resolver));
        a(com.badlogic.gdx.graphics.g2d.g.class, new ParticleEffectLoader(resolver));
        a(com.badlogic.gdx.b.a.class, new MusicLoader(resolver));
        a(com.badlogic.gdx.b.b.class, new SoundLoader(resolver));
    }

    /** setLoader for every file of the type */
    public synchronized <T> void a(Class<T> type, AssetLoader<T> loader) {
        a(type, "", loader);
    }

    /** setLoader for files whose name ends with the suffix */
    public synchronized <T> void a(Class<T> type, String suffix, AssetLoader<T> loader) {
        if (type == null || loader == null) {
            throw new IllegalArgumentException("type and loader must not be null");
        }
        loaders.computeIfAbsent(type, k -> new HashMap<>()).put(suffix == null ? "" : suffix, loader);
    }

    /** The loader for a file of the type: the one with the longest matching suffix. */
    @SuppressWarnings("unchecked")
    public synchronized <T> AssetLoader<T> getLoader(Class<T> type, String fileName) {
        Map<String, AssetLoader<?>> byType = loaders.get(type);
        if (byType == null) {
            return null;
        }
        AssetLoader<?> best = null;
        int bestLength = -1;
        for (Map.Entry<String, AssetLoader<?>> entry : byType.entrySet()) {
            String suffix = entry.getKey();
            if (suffix.length() > bestLength && (fileName == null || fileName.endsWith(suffix))) {
                best = entry.getValue();
                bestLength = suffix.length();
            }
        }
        return (AssetLoader<T>) best;
    }

    /** load: queues the asset */
    public synchronized <T> void b(String fileName, Class<T> type) {
        a(fileName, type, null);
    }

    /** load with parameters: queues the asset */
    public synchronized <T> void a(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
        fileName = fileName.replace('\\', '/');
        if (getLoader(type, fileName) == null) {
            throw new GdxRuntimeException("No loader for type: " + type.getSimpleName());
        }
        Entry entry = assets.get(fileName);
        if (entry != null) {
            if (entry.type != type) {
                throw new GdxRuntimeException("Asset with name '" + fileName
                        + "' already loaded, but has different type (" + entry.type.getSimpleName()
                        + ", found " + type.getSimpleName() + ")");
            }
            entry.refCount++;
            return;
        }
        for (AssetDescriptor<?> queued : queue) {
            if (queued.fileName.equals(fileName)) {
                if (queued.type != type) {
                    throw new GdxRuntimeException("Asset with name '" + fileName
                            + "' already in the queue, but has different type ("
                            + queued.type.getSimpleName() + ", found " + type.getSimpleName() + ")");
                }
                return;
            }
        }
        queue.add(new AssetDescriptor<>(fileName, type, params));
    }

    /** update: loads everything queued; true once the queue is empty */
    public synchronized boolean a() {
        // The whole queue loads in one call and this always returns true; libGDX's update loads
        // step by step and can return false.
        while (!queue.isEmpty()) {
            AssetDescriptor<?> next = queue.remove(0);
            loadNow(next);
        }
        return true;
    }

    /** finishLoading */
    public synchronized void b() {
        a();
    }

    /** Loads one asset now (its dependencies first), or adds a reference if it is loaded. */
    private <T> void loadNow(AssetDescriptor<T> desc) {
        Entry existing = assets.get(desc.fileName);
        if (existing != null) {
            if (existing.type != desc.type) {
                throw new GdxRuntimeException("Asset with name '" + desc.fileName
                        + "' already loaded, but has different type");
            }
            existing.refCount++;
            return;
        }
        if (loading.contains(desc.fileName)) {
            throw new GdxRuntimeException("Dependency cycle at asset: " + desc.fileName);
        }
        AssetLoader<T> loader = getLoader(desc.type, desc.fileName);
        if (loader == null) {
            throw new GdxRuntimeException("No loader for type: " + desc.type.getSimpleName());
        }
        loading.add(desc.fileName);
        List<String> loadedDeps = new ArrayList<>();
        try {
            com.badlogic.gdx.c.a file = loader.resolve(desc.fileName);
            for (AssetDescriptor<?> dep : loader.getDependencies(desc.fileName, file, desc.params)) {
                loadNow(dep);
                loadedDeps.add(dep.fileName);
            }
            T asset = loader.load(this, desc.fileName, file, desc.params);
            if (asset == null) {
                throw new GdxRuntimeException("Loader returned nothing for: " + desc.fileName);
            }
            assets.put(desc.fileName, new Entry(asset, desc.type, loader, loadedDeps));
        } catch (RuntimeException ex) {
            // Give back the references taken for this asset's dependencies.
            for (String dep : loadedDeps) {
                b(dep);
            }
            if (ex instanceof GdxRuntimeException) {
                throw ex;
            }
            throw new GdxRuntimeException("Couldn't load asset: " + desc.fileName, ex);
        } finally {
            loading.remove(desc.fileName);
        }
    }

    /** get: the loaded asset; throws if it is not loaded */
    public synchronized <T> T a(String fileName, Class<T> type) {
        Entry entry = assets.get(fileName.replace('\\', '/'));
        if (entry == null || !type.isInstance(entry.asset)) {
            throw new GdxRuntimeException("Asset not loaded: " + fileName);
        }
        return type.cast(entry.asset);
    }

    /** isLoaded */
    public synchronized boolean c(String fileName) {
        return fileName != null && assets.containsKey(fileName.replace('\\', '/'));
    }

    public synchronized int getReferenceCount(String fileName) {
        Entry entry = assets.get(fileName.replace('\\', '/'));
        return entry == null ? 0 : entry.refCount;
    }

    /**
     * unload: drops a queued load, or takes one reference off a loaded asset and frees it at
     * zero. A name that is neither queued nor loaded is ignored.
     */
    public synchronized void b(String fileName) {
        fileName = fileName.replace('\\', '/');
        for (int k = 0; k < queue.size(); k++) {
            if (queue.get(k).fileName.equals(fileName)) {
                queue.remove(k);
                return;
            }
        }
        Entry entry = assets.get(fileName);
        // An unknown name is ignored here; libGDX's unload throws for it.
        if (entry == null) {
            return;
        }
        entry.refCount--;
        if (entry.refCount > 0) {
            return;
        }
        assets.remove(fileName);
        free(entry, fileName);
        for (String dep : entry.dependencies) {
            b(dep);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void free(Entry entry, String fileName) {
        ((AssetLoader<T>) entry.loader).unload(this, fileName, (T) entry.asset);
    }

    /** dispose: drops the queue and frees every loaded asset */
    public synchronized void c() {
        queue.clear();
        while (!assets.isEmpty()) {
            String last = null;
            for (String name : assets.keySet()) {
                last = name;
            }
            // Free the newest first, so dependents go before what they depend on.
            Entry entry = assets.remove(last);
            free(entry, last);
        }
    }
}
