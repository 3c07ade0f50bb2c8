// Stand-in for libGDX's InputListener under its real name: a subclass of the obfuscated f.a.g
// whose callbacks also exist with a real InputEvent parameter and under the real names.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends com.badlogic.gdx.f.a.g {
    public InputListener() {
    }

    @Override
    public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
        if (event instanceof InputEvent) {
            return a((InputEvent) event, x, y, pointer, button);
        }
        return false;
    }

    @Override
    public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
        if (event instanceof InputEvent) {
            b((InputEvent) event, x, y, pointer, button);
        }
    }

    /** touchDown with a real InputEvent */
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    /** touchUp with a real InputEvent */
    public void b(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}
