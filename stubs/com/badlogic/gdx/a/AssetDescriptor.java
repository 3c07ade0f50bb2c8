// Stand-in for libGDX's AssetDescriptor (the game never names the type): a file name, the
// asset type and the load parameters; loaders return them as dependencies.
package com.badlogic.gdx.a;

public class AssetDescriptor<T> {
    public final String fileName;
    public final Class<T> type;
    public final AssetLoaderParameters<T> params;

    public AssetDescriptor(String fileName, Class<T> type) {
        this(fileName, type, null);
    }

    public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
        this.fileName = fileName.replace('\\', '/');
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return fileName + " (" + type.getSimpleName() + ")";
    }
}
