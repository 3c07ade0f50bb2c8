// Stand-in for libGDX's Table under its real name: a thin subclass of the obfuscated f.a.b.q.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.f.a.b.q {
    public Table() {
    }
}
