// Stand-in for libGDX's InternalFileHandleResolver (obfuscated name a.a.a.a): asset names
// are internal files (Gdx.files.internal, the Android assets under the backend).
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.a.FileHandleResolver;

public class a implements FileHandleResolver {
    @Override
    public com.badlogic.gdx.c.a resolve(String fileName) {
        return Gdx.files.internal(fileName);
    }
}
