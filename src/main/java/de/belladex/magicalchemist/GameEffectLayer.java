/*
 * Game-screen effects that take their colors from PlayScene.palette and add a headline emitter.
 * showHeadline places that emitter at the headline label of game.fadeGroup and moves it across the
 * label; showFusion takes a free fusion emitter, tints it and schedules it to be hidden.
 * createLast and updateLast drive a persistent last emitter. Each effect plays a sound through
 * settings.assets.
 */
package de.belladex.magicalchemist;

final class GameEffectLayer extends EffectLayer
{
	GameEffectLayer(final GameScene game)
	{
		super(game);
		colors = PlayScene.palette;
		headlineActor = new EmitterActor("gameheadline");
		headlineActor.f(settings.extraSpace);
		headlineActor.a(false);
	}

	@Override
	final void showHeadline(final int level, final float size)
	{
		// Returns early while headlineActor.f_3 is set, so repeated calls do not restart it.
		if (headlineActor.f_3)
		{
			return;
		}
		// The start color is palette entry 14 and the end color is the entry after level, so level
		// + 1 must be a valid palette index.
		final float[] colors_f =
				new float[]{colors[14].I, colors[14].J, colors[14].K, colors[level +
						1].I, colors[level + 1].J, colors[level + 1].K};
		final com.badlogic.gdx.f.a.e group = game.fadeGroup;
		final com.badlogic.gdx.f.a.b.i label = (com.badlogic.gdx.f.a.b.i) group.a("headline");
		final float groupScale = group.n;
		headlineActor.restart();
		headlineActor.f(settings.extraSpace * size);
		headlineActor.a(group.h_3 + (group.j / 2f -
						label.n() / 2f) * groupScale,
		                group.i_2 +
						(label.i_2 + label.k_2 / 2f +
								label.o() / 3f) * groupScale);
		headlineActor.getFirstPart().g_2.a = colors_f;
		headlineActor.a(true);
		headlineActor.a(com.badlogic.gdx.f.a.a.a.a(headlineActor.h_3 +
						label.n() * groupScale / 1.01f,
		                headlineActor.i_2, 2f,
		                com.badlogic.gdx.math.f.z));
		settings.assets.playFusionSound(1, 0.1f, 0.4f);
	}

	@Override
	final void showFusion(final int level, final float X, final float Y)
	{
		int index = -1;
		for (int i = 0; i < 4; i++)
		{
			if (!fusionActors[i].f_3)
			{
				index = i;
				break;
			}
		}
		// If every fusion emitter has f_3 set, the effect is skipped, not queued.
		if (index == -1)
		{
			return;
		}
		final float[] colors_f =
				new float[]{colors[level].I, colors[level].J, colors[level].K,
						colors[14].I, colors[14].J, colors[14].K};
		fusionActors[index].restart();
		fusionActors[index].a(X, Y);
		fusionActors[index].getFirstPart().g_2.a = colors_f;
		fusionActors[index].getPart(1).g_2.a = colors_f;
		final com.badlogic.gdx.graphics.g2d.g emitter = fusionActors[index].emitter;
		final int amount = emitter.a.b;
		com.badlogic.gdx.graphics.g2d.h part;
		for (int i = 0; i < amount; i++)
		{
			part = emitter.a.a(i);
			part.I = false;
			part.D = 700f;
			part.E = 0;
		}
		fusionActors[index].a(true);
		fusionActors[index].a(com.badlogic.gdx.f.a.a.a.a(0.7f, com.badlogic.gdx.f.a.a.a.a(false)));
	}

	@Override
	final void createLast()
	{
		lastActor = new EmitterActor("last");
		lastActor.f(settings.extraSpace);
		lastActor.a(-200f, -200f);
		lastActor.a(true);
		game.stage.a(lastActor);
	}

	@Override
	final void updateLast(final int level, final float x, final float y, final float value)
	{
		// lastActor is created only in createLast, so that method must run first.
		lastActor.a(x, y);
		if (value != 0f)
		{
			// A value of 1 gives colorIndex -1 and a blue channel of 2; any other nonzero value
			// uses level, so level 1 gives blue 0.
			final int colorIndex = value == 1f ? -1 : level;
			final com.badlogic.gdx.graphics.b color1 =
					new com.badlogic.gdx.graphics.b(1f, 1f, 1f - colorIndex, 1f);
			final com.badlogic.gdx.graphics.b color2 = com.badlogic.gdx.graphics.b.c;
			final float[] colors_f =
					new float[]{color1.I, color1.J, color1.K, color2.I,
							color2.J, color2.K};
			lastActor.emitter.a.a(0).g_2.a = colors_f;
		}
		lastActor.getFirstPart().a(6 + (int) (com.badlogic.gdx.math.g.a() * 4));
		lastActor.getPart(1).a(3 + (int) (com.badlogic.gdx.math.g.a() * 4));
		settings.assets.playLevelSound(level);
	}
}
