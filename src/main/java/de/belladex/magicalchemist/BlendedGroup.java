/*
 * A group that draws its children under the srcBlend/dstBlend function when blending is set, then
 * restores standard alpha blending; with labelAutoScale set, each call to f also resizes label to
 * j divided by the new scale.
 */
package de.belladex.magicalchemist;

class BlendedGroup extends com.badlogic.gdx.f.a.e
{

	private boolean blending;
	private int srcBlend, dstBlend;
	private com.badlogic.gdx.f.a.b.i label;
	private boolean labelAutoScale;

	@Override
	public final void a(final com.badlogic.gdx.graphics.g2d.b batch, final float parentAlpha)
	{
		if (blending)
		{
			batch.a(srcBlend, dstBlend);
		}
		super.a(batch, parentAlpha);
		if (blending)
		{
			// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			batch.a(770, 771);
		}
	}

	@Override
	public final void f(final float scale)
	{
		super.f(scale);
		if (labelAutoScale)
		{
			label.d(j / scale);
		}
	}

}
