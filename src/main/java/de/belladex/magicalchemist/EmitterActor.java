/*
 * Wraps an effect built from gfx/emitter/<type>.p in a scene actor and steps it by hand.
 * loadEffect builds the effect and scans it. The a(float) override advances each part's counters,
 * emission and particles. The a(batch, alpha) override draws the active particles with a blend
 * pair chosen per part. Position, bounds and scale overrides forward their values to the effect,
 * and detaching the actor releases it.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

/** Actor that shows a particle effect loaded from a .p file.
 */
final class EmitterActor extends b_2 {
	// fields
	private final Game2 game = Game2.getInstance();

	// initialization in method
	com.badlogic.gdx.graphics.g2d.g emitter = null;
	private boolean hasAdditive;
	private a_2<float[]> colorCache = null;

	final Runnable releaseTask = new Runnable() {
		@Override
		public final void run() {
			emitter.b();
		}
	};

	/**
	 * Leaves emitter null, so draw and update return early until loadEffect is called.
	 */
	EmitterActor() {
	}

	EmitterActor(final String type) {
		this.loadEffect(type);
	}

	final void loadEffect(final String type) {
		emitter = new com.badlogic.gdx.graphics.g2d.g(
				game.assets.assets.a("gfx/emitter/" + type + ".p", com.badlogic.gdx.graphics.g2d.g.class));
		game.uiFactory.bindPanel(type, this);

		emitter.a();

		// initialize array
		colorCache = new a_2<>(emitter.a.b);
		for (int i = 0; i < emitter.a.b; i++) {
			colorCache.a(emitter.a.a(i).g_2.a);
		}
		// Runs the scale override with the current n, which gives the new effect a factor of 1.
		f(n);

		emitter.d();
		d_3 = type;

		// do emitter has additive blending?
		hasAdditive = false;
		for (int i = 0; i < emitter.a.b; i++) {
			if (emitter.a.a(i).J) {
				hasAdditive = true;
			}
		}
	}

	@Override
	public final void a(final com.badlogic.gdx.graphics.g2d.b batch, final float parentAlpha) {
		if (emitter == null)
			return;

		com.badlogic.gdx.graphics.g2d.g _emitter = emitter;
		for (int i = 0, n = _emitter.a.b; i < n; i++) {
			final com.badlogic.gdx.graphics.g2d.h part = _emitter.a.a(i);
			// K is tested before J, so a part with both flags gets the pair 1, 771.
			if (part.K) {
				batch.a(1, 771);
			} else if (part.J) {
				batch.a(770, 1);
			} else {
				batch.a(770, 771);
			}
			boolean[] active = part.x;
			for (int j = 0, nn = active.length; j < nn; j++)
				if (active[j]) {
					part.q[j].a(batch);
				}
			if (part.L && (part.J || part.K)) {
				// all normal blending
				batch.a(770, 771);
			}
		}

		// restore default blending
		if (hasAdditive)
			batch.a(770, 771);
	}

	@Override
	public final void a(final float delta) {
		super.a(delta);

		if (!f_3 || emitter == null)
			return;

		com.badlogic.gdx.graphics.g2d.g _emitter = emitter;
		int scaledDelta;
		boolean done;
		com.badlogic.gdx.graphics.g2d.h part;
		boolean[] active;
		// @formatter:off
		for (int i = 0, n = _emitter.a.b; i < n; i++) {
			part = _emitter.a.a(i);
			// Frame seconds are added to part.o as milliseconds, and only whole ones are spent:
			// delta 0.0167 gives 16.7, so scaledDelta is 16 and 0.7 is kept, and the next frame
			// reaches 17.4 and spends 17. While part.o is below 1, the part is skipped, particles
			// included.
			part.o += delta * 1000;
			if (part.o < 1) {
				continue;
			}
			scaledDelta = (int)part.o;
			part.o -= scaledDelta;

			if (part.G < part.F) {
				part.G += scaledDelta;
			} else {
				if (part.y) {
					part.y = false;
					// When y is found set after the G/F wait, it is cleared and one particle goes
					// into the first inactive slot, unless w already equals s.
					if (part.w != part.s) {
						for (int ii = 0, j = part.x.length; ii < j; ii++) {
							if (!part.x[ii]) {
								part.b(ii);
								part.x[ii] = true;
								part.w++;
								break;
							}
						}
					}
				}
				done = true;
				if (part.E < part.D) {
					part.E += scaledDelta;
					done = false;
				} else if (part.I && !part.z) {
					part.b();
					done = false;
				}
				if (!done) {
					// Emission "should" have been triggered now, so emit effectively
					part.C += scaledDelta;
					float emissionTime = part.A + part.B * part.a.b(part.E / part.D);
					// The interval per particle is 1000 / emissionTime ms. With emissionTime 50
					// and C at 45, emitCount is min(2, s - w) and C drops to 5. If s - w is only
					// 1, C falls to 25 and the modulo cuts it to 5, so a backlog capped by free
					// slots is dropped rather than carried.
					if (emissionTime > 0 && part.C >= (1000f / emissionTime)) {
						int emitCount = Math.min((int) (part.C / (1000f / emissionTime)), part.s-part.w);
						part.C = (int)(part.C - emitCount * (1000f / emissionTime));

						// Make sure that the time/emission ratio doesn't mess up when the ratio is fractional
						part.C = (int)(part.C % (1000f / emissionTime));
						part.a(emitCount);
					}

					// top up to the minimum number of active particles
					if (part.w < part.r)
						part.a(part.r-part.w);
				}
			}

			// Handles particle level timers
			active = part.x;
			// j starts from the active count and loses one for each particle whose part.a update
			// returns false; that particle's slot flag is also cleared.
			int j = part.w;
			for (int k = active.length, ii = 0; ii < k; ii++) {
				if (active[ii] && !part.a(part.q[ii], delta, scaledDelta)) {
					active[ii] = false;
					j--;
				}
			}
			part.w = j;
		}
		// The first part that is not yet complete ends the method. a(false) runs only when every
		// part passes, or at once when the effect has no parts.
		for (int i = 0, n = _emitter.a.b; i < n; i++) {
			part = _emitter.a.a(i);
			// An emitter is complete when it is not running continuously, its delay and duration have passed
			// and no particle is active anymore.
			if ((!part.I || part.z) && part.G >= part.F && part.E >= part.D && part.w == 0) {
				continue;
			} else {
				return;
			}
		}
		this.a(false); // all emitters are complete
		// @formatter:on
	}

	@Override
	public final void a(final float x, final float y, int bitField) {
		super.a(x, y, bitField);
		emitter.a(x, y);
	}

	@Override
	public final void a(final float x, final float y) {
		super.a(x, y);
		emitter.a(x, y);
	}

	@Override
	public final void f(final float scale) {
		// Hands the effect 1 plus the step from the current n to the new scale, taken before
		// super.f runs; n 1 and scale 1.5 give 1.5.
		emitter.a(1 - n + scale);
		super.f(scale);
	}

	@Override
	public final void a(final float startX, final float startY, final float endX, final float endY) {
		super.a(startX, startY, endX, endY);
		emitter.a(startX, startY);
		for (int i = 0; i < emitter.a.b; i++) {
			emitter.a.a(i).j.b(endX, endX);
			emitter.a.a(i).j.a(endX, endX);
			emitter.a.a(i).k.b(endY, endY);
			emitter.a.a(i).k.a(endY, endY);
		}
	}

	final void addEffect(final String shape) {
		emitter.a.a(0).p.a(0).a(new com.badlogic.gdx.graphics.g2d.l(game.assets.getRegion(shape)));
	}

	/**
	 * Works like addEffect for parts 0 and 1, so the effect is expected to have at least two
	 * parts.
	 */
	final void addEffects(final String shape1, final String shape2) {
		emitter.a.a(0).p.a(0).a(new com.badlogic.gdx.graphics.g2d.l(game.assets.getRegion(shape1)));
		emitter.a.a(1).p.a(0).a(new com.badlogic.gdx.graphics.g2d.l(game.assets.getRegion(shape2)));
	}

	final com.badlogic.gdx.graphics.g2d.h getFirstPart() {
		return emitter.a.a(0);
	}

	final com.badlogic.gdx.graphics.g2d.h getPart(final int part) {
		return emitter.a.a(part);
	}

	final void stopEmitting() {
		emitter.a(false);
	}

	final void restart() {
		for (int i = 0; i < emitter.a.b; i++) {
			emitter.a.a(i).a();
		}
	}

	@Override
	protected final void a(com.badlogic.gdx.f.a.h parent) {
		// With a null parent while a_4 is set, the effect's c() is called and the field is nulled
		// before the base call, so later draws and updates do nothing. The null check keeps a
		// repeated detach from calling c() again.
		if (parent == null && a_4 != null) {
			// and minor check for already freed emitters
			if (emitter != null) {
				emitter.c();
				emitter = null;
			}
		}
		super.a(parent);
	}
}
