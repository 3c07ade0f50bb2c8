package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.a.p;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.utils.x;
import com.badlogic.gdx.utils.y;

/**
 * Pooled action that moves its target along the follower's path each frame and, while tracking,
 * turns it to face the direction of travel.
 */
public class AimArrow extends p {
	// set to true to rotate gadget
	private boolean tracking;
	// follower that position and rotate gadget
	private i<o> follower;
	private o tempVector;

	@Override
	protected final void b(float delta) {

		follower.a(tempVector, delta);

		a.a(tempVector.d, tempVector.e);

		// rotate to direction
		if (tracking) {
			b_2 target = a;
			o direction = follower.b(tempVector, delta);
			// radians to degrees
			float angle = (float) Math.atan2(direction.e, direction.d)
					* 57.295776f;
			// atan2 gives -180..180 degrees; negative angles are shifted so the rotation stays in
			// 0..360. For example, -90 becomes 270.
			float degrees = angle < 0 ? angle + 360 : angle;
			target.g(degrees);
		}
	}

	@Override
	protected final void d() {

	}

	/** Obtains a pooled instance that follows the given path. */
	static AimArrow obtain(i<o> follower, f anchor) {
		x<AimArrow> pool = y.a(AimArrow.class);
		AimArrow arrow = pool.b();

		arrow.follower = follower;
		// Each obtain takes a fresh pooled vector and release hands it back, so the two must stay
		// paired.
		arrow.tempVector = y.b(o.class);
		arrow.c = pool;
		arrow.f = 1.5f;
		arrow.g = anchor;

		return arrow;
	}

	@Override
	public final void a() {
		super.a();
		follower = null;
		y.a(tempVector);
	}
}
