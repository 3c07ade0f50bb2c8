// Stand-in for libGDX's TemporalAction (obfuscated name f.a.a.p): runs over a duration,
// calling begin d() once, then update b(percent) each act with the interpolated progress.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;

public abstract class p extends a_2 {
    /** duration in seconds */
    public float f;
    /** interpolation; null means linear */
    public com.badlogic.gdx.math.f g;
    public float time;
    public boolean reverse;
    public boolean began;
    public boolean complete;

    public p() {
    }

    @Override
    public boolean a(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            d();
            began = true;
        }
        time += delta;
        complete = time >= f;
        float percent = complete ? 1f : time / f;
        if (g != null) {
            percent = g.apply(percent);
        }
        // libGDX also calls an end() hook on completion; this stub has none.
        b(reverse ? 1 - percent : percent);
        return complete;
    }

    /** begin(): called before the first update */
    protected void d() {
    }

    /** update(percent), percent 0..1 */
    protected abstract void b(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void a() {
        super.a();
        reverse = false;
        g = null;
    }
}
