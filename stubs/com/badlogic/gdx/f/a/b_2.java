// Stand-in for libGDX's scene2d Actor (obfuscated name f.a.b, renamed b_2 next to package f.a.b).
// Position, size, origin, scale, rotation, colour and visibility, the actions run in act(delta),
// listeners and events (fire bubbles up through the parents), hit-testing and coordinate
// conversion. Fields are public: the game reads and writes them directly.
package com.badlogic.gdx.f.a;

import java.util.ArrayList;

public class b_2 {
    /** stage */
    public h a_4;
    /** parent */
    public e b_3;
    /** name */
    public String d_3;
    /** touchable */
    public i e = i.a;
    /** visible */
    public boolean f_3 = true;
    /** x, y */
    public float h_3, i_2;
    /** width, height */
    public float j, k_2;
    /** originX, originY */
    public float l, m_2;
    /** scaleX, scaleY */
    public float n = 1f, o = 1f;
    /** rotation in degrees */
    public float p;
    /** color; q_2.L is the alpha */
    public com.badlogic.gdx.graphics.b q_2 = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);
    /** userObject */
    public Object r_2;

    /** running actions */
    public final ArrayList<a_2> actionList = new ArrayList<>();
    /** listeners */
    public final ArrayList<d> listenerList = new ArrayList<>();

    public b_2() {
    }

    // ---- frame ----

    /** act(delta): runs the actions; a finished action is removed */
    public void a(float delta) {
        for (int k = 0; k < actionList.size(); k++) {
            a_2 action = actionList.get(k);
            if (action.a(delta) && k < actionList.size()) {
                int index = actionList.get(k) == action ? k : actionList.indexOf(action);
                if (index != -1) {
                    actionList.remove(index);
                    action.setActor(null);
                    k--;
                }
            }
        }
    }

    /** draw(batch, parentAlpha): a plain actor draws nothing */
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
    }

    // ---- tree ----

    /** remove(): removes this actor from its parent */
    public boolean a() {
        if (b_3 != null) {
            return b_3.removeActor(this);
        }
        return false;
    }

    /** setStage(stage) */
    protected void a(h stage) {
        a_4 = stage;
    }

    /** toFront() */
    public void h() {
        d(Integer.MAX_VALUE);
    }

    /** setZIndex(index) */
    public void d(int index) {
        // libGDX returns whether the order changed; this stub returns nothing.
        if (index < 0) {
            throw new IllegalArgumentException("ZIndex cannot be < 0.");
        }
        if (b_3 == null) {
            return;
        }
        com.badlogic.gdx.utils.a_2<b_2> children = b_3.s;
        if (children.b == 1) {
            return;
        }
        index = Math.min(index, children.b - 1);
        if (children.get(index) == this) {
            return;
        }
        if (!children.removeValue(this, true)) {
            return;
        }
        children.insert(index, this);
    }

    // ---- actions and listeners ----

    /** addAction(action) */
    public void a(a_2 action) {
        action.setActor(this);
        actionList.add(action);
    }

    /** clearActions() */
    public void b() {
        for (int k = actionList.size() - 1; k >= 0; k--) {
            actionList.get(k).setActor(null);
        }
        actionList.clear();
    }

    /** addListener(listener) */
    public boolean a(d listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (listenerList.contains(listener)) {
            return false;
        }
        listenerList.add(listener);
        return true;
    }

    /** clear(): clears actions and listeners */
    public void c() {
        b();
        listenerList.clear();
    }

    /**
     * fire(event): notifies this actor's listeners, then (if the event bubbles) each parent's, until
     * the event is stopped. Returns whether the event was cancelled.
     */
    public boolean a(c_2 event) {
        if (event.stage == null) {
            event.stage = a_4;
        }
        event.target = this;
        ArrayList<b_2> chain = new ArrayList<>();
        for (b_2 actor = this; actor != null; actor = actor.b_3) {
            chain.add(actor);
        }
        // No capture phase runs first, unlike libGDX, whose fire notifies capture listeners from
        // the root down before the target.
        notifyListeners(event);
        if (!event.stopped && event.bubbles) {
            for (int k = 1; k < chain.size() && !event.stopped; k++) {
                chain.get(k).notifyListeners(event);
            }
        }
        return event.cancelled;
    }

    /** Hands the event to each of this actor's listeners (a snapshot), marking it handled. */
    public boolean notifyListeners(c_2 event) {
        if (listenerList.isEmpty()) {
            return event.cancelled;
        }
        event.listenerActor = this;
        if (event.stage == null) {
            event.stage = a_4;
        }
        // A handled touchDown gets no touch focus here, unlike libGDX's notify; the InputListener
        // stub in g adds it.
        for (d listener : new ArrayList<>(listenerList)) {
            if (listener.a(event)) {
                event.handle();
            }
        }
        return event.cancelled;
    }

    // ---- hit-testing and coordinates ----

    /** hit(x, y, touchable): this actor if the local point is inside it, else null */
    public b_2 hitActor(float x, float y, boolean touchable) {
        if (touchable && e != i.a) {
            return null;
        }
        if (!f_3) {
            return null;
        }
        return x >= 0 && x < j && y >= 0 && y < k_2 ? this : null;
    }

    /** parentToLocalCoordinates, in place on {x, y} */
    public void parentToLocal(float[] xy) {
        float x = xy[0] - h_3;
        float y = xy[1] - i_2;
        if (p == 0) {
            if (n == 1 && o == 1) {
                xy[0] = x;
                xy[1] = y;
            } else {
                xy[0] = (x - l) / n + l;
                xy[1] = (y - m_2) / o + m_2;
            }
        } else {
            double rad = Math.toRadians(p);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float tox = x - l;
            float toy = y - m_2;
            xy[0] = (tox * cos + toy * sin) / n + l;
            xy[1] = (tox * -sin + toy * cos) / o + m_2;
        }
    }

    /** localToParentCoordinates, in place on {x, y} */
    public void localToParent(float[] xy) {
        if (p == 0) {
            if (n == 1 && o == 1) {
                xy[0] += h_3;
                xy[1] += i_2;
            } else {
                xy[0] = (xy[0] - l) * n + l + h_3;
                xy[1] = (xy[1] - m_2) * o + m_2 + i_2;
            }
        } else {
            double rad = Math.toRadians(p);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float tox = (xy[0] - l) * n;
            float toy = (xy[1] - m_2) * o;
            xy[0] = tox * cos - toy * sin + l + h_3;
            xy[1] = tox * sin + toy * cos + m_2 + i_2;
        }
    }

    /** stageToLocalCoordinates, in place on {x, y} */
    public void stageToLocal(float[] xy) {
        if (b_3 != null) {
            b_3.stageToLocal(xy);
        }
        parentToLocal(xy);
    }

    /** localToStageCoordinates, in place on {x, y} */
    public void localToStage(float[] xy) {
        for (b_2 actor = this; actor != null; actor = actor.b_3) {
            actor.localToParent(xy);
        }
    }

    /** stageToLocalCoordinates(v): converts v in place and returns it */
    public <T extends com.badlogic.gdx.math.o> T a(T v) {
        float[] xy = {v.d, v.e};
        stageToLocal(xy);
        v.d = xy[0];
        v.e = xy[1];
        return v;
    }

    /** localToStageCoordinates(v): converts v in place and returns it */
    public <T extends com.badlogic.gdx.math.o> T c(T v) {
        float[] xy = {v.d, v.e};
        localToStage(xy);
        v.d = xy[0];
        v.e = xy[1];
        return v;
    }

    // ---- geometry ----

    /** setVisible(visible) */
    public void a(boolean visible) {
        f_3 = visible;
    }

    /** setX(x) */
    public void b(float x) {
        // No positionChanged() exists here; libGDX's setX, setY, setPosition and setBounds call it
        // when the position changes.
        h_3 = x;
    }

    /** setY(y) */
    public void c(float y) {
        i_2 = y;
    }

    /** setPosition(x, y) */
    public void a(float x, float y) {
        h_3 = x;
        i_2 = y;
    }

    /** setPosition(x, y, alignment): the point (x, y) is the given corner or centre of the actor */
    public void a(float x, float y, int alignment) {
        if ((alignment & 16) != 0) {
            x -= j;
        } else if ((alignment & 8) == 0) {
            x -= j / 2;
        }
        if ((alignment & 2) != 0) {
            y -= k_2;
        } else if ((alignment & 4) == 0) {
            y -= k_2 / 2;
        }
        h_3 = x;
        i_2 = y;
    }

    /** getX(alignment) */
    public float xAt(int alignment) {
        float x = h_3;
        if ((alignment & 16) != 0) {
            x += j;
        } else if ((alignment & 8) == 0) {
            x += j / 2;
        }
        return x;
    }

    /** getY(alignment) */
    public float yAt(int alignment) {
        float y = i_2;
        if ((alignment & 2) != 0) {
            y += k_2;
        } else if ((alignment & 4) == 0) {
            y += k_2 / 2;
        }
        return y;
    }

    /** setWidth(width) */
    public void d(float width) {
        if (j != width) {
            j = width;
            sizeChanged();
        }
    }

    /** setHeight(height) */
    public void e(float height) {
        if (k_2 != height) {
            k_2 = height;
            sizeChanged();
        }
    }

    /** setSize(width, height) */
    public void c(float width, float height) {
        if (j != width || k_2 != height) {
            j = width;
            k_2 = height;
            sizeChanged();
        }
    }

    /** setBounds(x, y, width, height) */
    public void a(float x, float y, float width, float height) {
        h_3 = x;
        i_2 = y;
        if (j != width || k_2 != height) {
            j = width;
            k_2 = height;
            sizeChanged();
        }
    }

    /** Called when the size changes (widgets lay out again). */
    protected void sizeChanged() {
    }

    /** getTop() */
    public float e() {
        return i_2 + k_2;
    }

    /** getRight() */
    public float f() {
        return h_3 + j;
    }

    /** setOrigin(alignment) */
    public void c(int alignment) {
        if ((alignment & 8) != 0) {
            l = 0;
        } else if ((alignment & 16) != 0) {
            l = j;
        } else {
            l = j / 2;
        }
        if ((alignment & 4) != 0) {
            m_2 = 0;
        } else if ((alignment & 2) != 0) {
            m_2 = k_2;
        } else {
            m_2 = k_2 / 2;
        }
    }

    /** setScale(scale) */
    public void f(float scale) {
        n = scale;
        o = scale;
    }

    /** setScale(scaleX, scaleY) */
    public void d(float scaleX, float scaleY) {
        n = scaleX;
        o = scaleY;
    }

    /** setRotation(degrees) */
    public void g(float degrees) {
        p = degrees;
    }

    /** setColor(color): copies the colour */
    public void a(com.badlogic.gdx.graphics.b color) {
        q_2.I = color.I;
        q_2.J = color.J;
        q_2.K = color.K;
        q_2.L = color.L;
    }

    /** setColor(r, g, b, a) */
    public void b(float r, float g, float b, float a) {
        q_2.I = r;
        q_2.J = g;
        q_2.K = b;
        q_2.L = a;
    }

    // ---- real libGDX names some game files call ----

    public void setVisible(boolean visible) {
        a(visible);
    }

    public void setTouchable(i touchable) {
        e = touchable;
    }

    public boolean addListener(d listener) {
        return a(listener);
    }

    public void addAction(a_2 action) {
        a(action);
    }

    public void setPosition(float x, float y) {
        a(x, y);
    }

    public void setSize(float width, float height) {
        c(width, height);
    }

    public void setOrigin(int alignment) {
        c(alignment);
    }

    public void setRotation(float degrees) {
        g(degrees);
    }

    public void setScale(float scale) {
        f(scale);
    }

    public float getWidth() {
        return j;
    }

    public float getHeight() {
        return k_2;
    }

    @Override
    public String toString() {
        // A nested class gives its simple name and an anonymous one its full name, unlike libGDX,
        // which only strips the package from getName().
        String type = getClass().getSimpleName();
        return d_3 != null ? d_3 : (type.isEmpty() ? getClass().getName() : type);
    }
}
