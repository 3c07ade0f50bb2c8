// Part of the Android backend stand-in: the Files service; internal files are the app's
// Android assets (getAssets()).
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.c.a;

import java.io.IOException;
import java.io.InputStream;

final class AndroidFiles implements Files {
    private final a.Source assetSource;

    AndroidFiles(AssetManager assets) {
        assetSource = new a.Source() {
            @Override
            public InputStream open(String path) throws IOException {
                return assets.open(path);
            }
        };
    }

    @Override
    public a internal(String path) {
        return new a(path, assetSource);
    }
}
