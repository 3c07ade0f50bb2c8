// Stand-in for libGDX's Music (obfuscated name b.a). No audio device: it only keeps its
// state (playing, volume, looping) so the game's calls run.
package com.badlogic.gdx.b;

public class a {
    private final com.badlogic.gdx.c.a file;
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private boolean disposed;

    public a(com.badlogic.gdx.c.a file) {
        this.file = file;
    }

    public com.badlogic.gdx.c.a getFile() {
        return file;
    }

    /** play */
    public void a() {
        if (!disposed) {
            playing = true;
        }
    }

    /** pause */
    public void b() {
        playing = false;
    }

    /** stop */
    public void c() {
        playing = false;
    }

    /** isPlaying */
    public boolean d() {
        return playing;
    }

    /** stop (the name the game calls before restarting the music) */
    public void e() {
        c();
    }

    /** setLooping */
    public void a(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /** setVolume, 0..1 */
    public void a(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    /** dispose */
    public void dispose() {
        playing = false;
        disposed = true;
    }
}
