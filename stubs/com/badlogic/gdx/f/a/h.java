// Stand-in for libGDX's scene2d Stage (obfuscated name f.a.h). It holds the root group, acts
// and draws it, and as the InputProcessor turns touches into InputEvents: the touch point is
// converted to stage coordinates (y up), the actor under it is found, the event bubbles from
// that actor up through its parents, and the listeners that took touchDown get the matching
// touchUp and the drags.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.util.ArrayList;

public class h extends Stage implements com.badlogic.gdx.j {
    /** A listener that handled touchDown and gets the rest of that touch. */
    public static final class TouchFocus {
        public d listener;
        public b_2 listenerActor;
        public b_2 target;
        public int pointer;
        public int button;
    }

    public final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();
    private com.badlogic.gdx.graphics.g2d.b batch;

    public h(com.badlogic.gdx.utils.b.b viewport) {
        super(viewport);
        c = new Group();
        c.a(this);
    }

    /** act(delta) */
    public void a(float delta) {
        // No enter or exit events are fired for the pointers, unlike libGDX's Stage.act.
        c.a(delta);
    }

    /** draw(): walks the visible actors with a batch (nothing is rendered) */
    public void a() {
        if (!c.f_3) {
            return;
        }
        if (batch == null) {
            batch = new com.badlogic.gdx.graphics.g2d.b();
        }
        batch.begin();
        c.a(batch, 1f);
        batch.end();
    }

    /** addActor(actor) */
    @Override
    public void a(b_2 actor) {
        c.c(actor);
    }

    /** addAction(action) */
    @Override
    public void a(a_2 action) {
        c.a(action);
    }

    /** clear(): the root's children, actions and listeners; the root's colour is kept */
    public void b() {
        touchFocuses.clear();
        c.c();
    }

    /** dispose() */
    public void c() {
        b();
    }

    /** The deepest touchable actor under the stage point, or null. */
    public b_2 hit(float stageX, float stageY, boolean touchable) {
        float[] xy = {stageX, stageY};
        c.parentToLocal(xy);
        return c.hitActor(xy[0], xy[1], touchable);
    }

    /** screenToStageCoordinates, in place on {x, y}: one unit per pixel, y flipped */
    public void screenToStage(float[] xy) {
        int height = b.getScreenHeight();
        if (height == 0 && com.badlogic.gdx.Gdx.graphics != null) {
            // the viewport was not updated yet: the screen is the whole window
            height = com.badlogic.gdx.Gdx.graphics.getHeight();
        }
        // Unlike libGDX, which unprojects through the viewport's camera, the viewport's offset and
        // scaling are ignored.
        xy[1] = height - xy[1];
    }

    public void addTouchFocus(d listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    private InputEvent newEvent(f.a type, float[] xy, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.i = type;
        event.j = xy[0];
        event.k = xy[1];
        event.l = pointer;
        event.m = button;
        return event;
    }

    /** touchDown: true only if a listener handled it */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        float[] xy = {screenX, screenY};
        // No viewport bounds check runs; libGDX ignores a touchDown outside the viewport.
        screenToStage(xy);
        InputEvent event = newEvent(f.a.touchDown, xy, pointer, button);
        b_2 target = hit(xy[0], xy[1], true);
        if (target == null) {
            if (c.e != i.a) {
                return false;
            }
            target = c;
        }
        target.a(event);
        return event.handled;
    }

    /** touchUp: goes to the listeners that took the touchDown of this pointer */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        float[] xy = {screenX, screenY};
        screenToStage(xy);
        InputEvent event = newEvent(f.a.touchUp, xy, pointer, button);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button) {
                continue;
            }
            if (!touchFocuses.remove(focus)) {
                continue;
            }
            // A listener whose actor has left this stage meanwhile gets nothing.
            if (focus.listenerActor != null && focus.listenerActor.a_4 != this) {
                continue;
            }
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.a(event)) {
                event.handle();
            }
            handled = true;
        }
        // True for any matching focus; libGDX returns whether the event was handled.
        return handled;
    }

    /** touchDragged: goes to the listeners that took the touchDown of this pointer */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        float[] xy = {screenX, screenY};
        screenToStage(xy);
        InputEvent event = newEvent(f.a.touchDragged, xy, pointer, 0);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) {
                continue;
            }
            if (focus.listenerActor != null && focus.listenerActor.a_4 != this) {
                continue;
            }
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.a(event)) {
                event.handle();
            }
        }
        return event.handled;
    }

    /** mouseMoved */
    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    /** keyDown: no actor has keyboard focus */
    @Override
    public boolean a(int keycode) {
        return false;
    }

    /** keyUp */
    @Override
    public boolean b(int keycode) {
        return false;
    }

    /** keyTyped */
    @Override
    public boolean a(char character) {
        return false;
    }

    /** scrolled */
    @Override
    public boolean c(int amount) {
        return false;
    }
}
