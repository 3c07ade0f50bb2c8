// Stand-in for libGDX's WidgetGroup (the game never names it; called f.a.b.v here): a group with
// a preferred size that lays out its children when it is invalid (before act, draw and when a
// preferred size or a position is asked for).
package com.badlogic.gdx.f.a.b;

public class v extends com.badlogic.gdx.f.a.e {
    public boolean needsLayout = true;

    /** getPrefWidth() */
    public float n() {
        return 0;
    }

    /** getPrefHeight() */
    public float o() {
        return 0;
    }

    /** Positions and sizes the children. */
    public void layout() {
    }

    public void invalidate() {
        needsLayout = true;
    }

    public void validate() {
        if (needsLayout) {
            needsLayout = false;
            // Layout runs once; libGDX's WidgetGroup lays out again while layout() invalidates it.
            layout();
        }
    }

    @Override
    protected void sizeChanged() {
        invalidate();
    }

    @Override
    public void c(com.badlogic.gdx.f.a.b_2 actor) {
        super.c(actor);
        // Only this group is invalidated; libGDX's WidgetGroup invalidates its parents too.
        invalidate();
    }

    @Override
    public void a(float delta) {
        validate();
        super.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
        validate();
        super.a(batch, parentAlpha);
    }

    /** The preferred width of any actor: a widget's own, else its width. */
    public static float prefWidthOf(com.badlogic.gdx.f.a.b_2 actor) {
        if (actor instanceof u) {
            return ((u) actor).n();
        }
        if (actor instanceof v) {
            return ((v) actor).n();
        }
        return actor == null ? 0 : actor.j;
    }

    /** The preferred height of any actor: a widget's own, else its height. */
    public static float prefHeightOf(com.badlogic.gdx.f.a.b_2 actor) {
        if (actor instanceof u) {
            return ((u) actor).o();
        }
        if (actor instanceof v) {
            return ((v) actor).o();
        }
        return actor == null ? 0 : actor.k_2;
    }

    /** Lays out a child widget after it was sized. */
    public static void validateChild(com.badlogic.gdx.f.a.b_2 actor) {
        if (actor instanceof u) {
            ((u) actor).validate();
        } else if (actor instanceof v) {
            ((v) actor).validate();
        }
    }
}
