/*
 * An image actor that can draw an animation frame over its own region, optionally with a chosen
 * blend function and a shear written into the batch transform. stateTime collects each frame's
 * delta while playing is true, and the draw method uses it to pick the animation frame. The three
 * Runnable fields let other code call h(), rewind the clock or start playback as deferred tasks.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Matrix4;

class AnimatedImage extends com.badlogic.gdx.f.a.b.f
{
	com.badlogic.gdx.graphics.g2d.a animation;
	float stateTime;
	boolean playing;
	final Runnable restartTask = new Runnable()
	{
		@Override
		public final void run()
		{
			h();
		}
	};
	final Runnable resetTimeTask = new Runnable()
	{
		@Override
		public final void run()
		{
			stateTime = 0f;
		}
	};
	final Runnable startTask = new Runnable()
	{
		@Override
		public final void run()
		{
			playing = true;
		}
	};
	private com.badlogic.gdx.math.o shear = new com.badlogic.gdx.math.o();
	boolean useBlend = false;
	// GL_SRC_ALPHA
	private int srcBlendFactor = 770;
	// GL_ONE
	private int dstBlendFactor = 1;

	AnimatedImage()
	{
		this(new com.badlogic.gdx.graphics.g2d.o());
	}

	AnimatedImage(final com.badlogic.gdx.graphics.g2d.o region)
	{
		super(region);
	}

	@Override
	public final void a(final float delta)
	{
		super.a(delta);
		// Time advances only when f_3 is set, an animation is attached and playing is true;
		// otherwise stateTime keeps its value.
		if (f_3 && animation != null)
		{
			if (playing)
			{
				stateTime += delta;
			}
		}
	}

	@Override
	public final void a(final com.badlogic.gdx.graphics.g2d.b batch, final float parentAlpha)
	{
		if (useBlend)
		{
			batch.a(srcBlendFactor, dstBlendFactor);
		}
		if (shear.d != 0f || shear.e != 0f)
		{
			final Matrix4 oldcolor = batch.g();
			// The copy is taken before the entries are overwritten, so the transform can be put
			// back after drawing and the shear does not reach later draws.
			final Matrix4 oldmatrix = new Matrix4(oldcolor);
			final Matrix4 matrix = batch.g();
			// M01 and M10 entries of the transform
			matrix.b[4] = shear.d;
			matrix.b[1] = shear.e;
			batch.b(matrix);
			super.a(batch, parentAlpha);
			batch.b(oldmatrix);
		}
		else
		{
			super.a(batch, parentAlpha);
		}
		// The animation is drawn on top of the image
		if (animation != null)
		{
			batch.a((com.badlogic.gdx.graphics.g2d.o) animation.a(stateTime), h_3, i_2, l, m_2, j, k_2, n, o, p);
		}
		// Restores the default alpha blend so the actors drawn after this one do not inherit
		// srcBlendFactor and dstBlendFactor.
		if (useBlend)
		{
			// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			batch.a(770, 771);
		}
	}

	@Override
	public void a(final boolean visible)
	{
		super.a(visible);
	}

	@Override
	public final void b()
	{
		super.b();
	}

	final void setRegion(final com.badlogic.gdx.graphics.g2d.o target)
	{
		if (t != null)
		{
			((com.badlogic.gdx.f.a.c.n) t).a(target);
		}
	}

	final void clearAnimation()
	{
		animation = null;
		stateTime = 0f;
	}

}
