// Stand-in for libGDX's InputMultiplexer (obfuscated name i): hands each event to its
// processors in order until one handles it.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.a_2;

public class i implements j {
    /** processors */
    public final a_2<j> a = new a_2<>(4);

    public i(j... processors) {
        for (j p : processors) {
            a.a(p);
        }
    }

    private j[] snapshot() {
        j[] out = new j[a.b];
        for (int k = 0; k < a.b; k++) {
            out[k] = a.a(k);
        }
        return out;
    }

    @Override
    public boolean a(int keycode) {
        for (j p : snapshot()) if (p.a(keycode)) return true;
        return false;
    }

    @Override
    public boolean b(int keycode) {
        for (j p : snapshot()) if (p.b(keycode)) return true;
        return false;
    }

    @Override
    public boolean a(char character) {
        for (j p : snapshot()) if (p.a(character)) return true;
        return false;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        for (j p : snapshot()) if (p.a(x, y, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        for (j p : snapshot()) if (p.b(x, y, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        for (j p : snapshot()) if (p.a(x, y, pointer)) return true;
        return false;
    }

    @Override
    public boolean a(int x, int y) {
        for (j p : snapshot()) if (p.a(x, y)) return true;
        return false;
    }

    @Override
    public boolean c(int amount) {
        for (j p : snapshot()) if (p.c(amount)) return true;
        return false;
    }
}
