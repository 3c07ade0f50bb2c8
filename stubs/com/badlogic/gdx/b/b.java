// Stand-in for libGDX's Sound (obfuscated name b.b). No audio device: play() only counts
// and remembers the last volume and pitch, and hands out an id.
package com.badlogic.gdx.b;

public class b {
    private final com.badlogic.gdx.c.a file;
    private long nextId = 1;
    private int playCount;
    private float lastVolume;
    private float lastPitch = 1f;
    private boolean disposed;

    public b(com.badlogic.gdx.c.a file) {
        this.file = file;
    }

    public com.badlogic.gdx.c.a getFile() {
        return file;
    }

    /** play(volume, pitch): returns the sound instance id, or -1 once disposed */
    public long a(float volume, float pitch) {
        if (disposed) {
            return -1;
        }
        // Nothing is heard here, unlike libGDX's Sound, which plays the clip.
        playCount++;
        lastVolume = volume;
        lastPitch = pitch;
        return nextId++;
    }

    /** play at full volume */
    public long a() {
        return a(1f, 1f);
    }

    public int getPlayCount() {
        return playCount;
    }

    public float getLastVolume() {
        return lastVolume;
    }

    public float getLastPitch() {
        return lastPitch;
    }

    /** dispose */
    public void dispose() {
        disposed = true;
    }
}
