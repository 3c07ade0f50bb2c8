/*
 * Extends the GameAssets loading steps with the seasonal font, textures, sounds and emitters, and
 * sets its own volumes and pitches for playback. loadPacks, loadSounds and loadEmitters only queue
 * files; loadAssets reads them back, so they must be loaded by the time it runs. The headline
 * image is scanned once in loadAssets and then unloaded, leaving only headlinePixels, headlineSize
 * and headlineOffset.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.a_2;

/**
 * Christmas assets: queues fonts, textures, sounds and emitters, then reads the headline image
 * into a list of bright pixel positions.
 */
final class XmasAssets extends GameAssets
{

	/**
	 * loadTexture returns this for the "lights" reference instead of asking the superclass; it
	 * stays null until loadAssets runs.
	 */
	private com.badlogic.gdx.graphics.k lightsTexture;
	a_2<com.badlogic.gdx.math.o> headlinePixels;
	com.badlogic.gdx.math.o headlineSize;
	com.badlogic.gdx.math.o headlineOffset;
	float titleScale;

	XmasAssets()
	{
		sceneType = SceneScreen.SceneType.SCENE_LOAD;
	}

	@Override
	final void loadCurrentFont()
	{
		final com.badlogic.gdx.a.a.c.a fontParams = new com.badlogic.gdx.a.a.c.a();
		fontParams.d = com.badlogic.gdx.graphics.m.a.Linear;
		fontParams.e = com.badlogic.gdx.graphics.m.a.Linear;
		assets.a("font/score" + game.resolutionSuffix + ".fnt",
				com.badlogic.gdx.graphics.g2d.c.class, fontParams);
		assets.b();
		final com.badlogic.gdx.graphics.g2d.c font = assets.a("font/score" + game.resolutionSuffix + ".fnt",
				com.badlogic.gdx.graphics.g2d.c.class);
		font.a();
		currentFont = new com.badlogic.gdx.f.a.b.i.a(font, com.badlogic.gdx.graphics.b.c);
	}

	@Override
	final void initAtlas()
	{
		super.initAtlas();
		resources.setPaths("gfx/texturepacks/texturepack3" + game.resolutionSuffix + ".txt");
	}

	@Override
	final com.badlogic.gdx.graphics.k loadTexture(final String ref)
	{
		if (ref.equals("lights"))
		{
			return lightsTexture;
		}
		return super.loadTexture(ref);
	}

	@Override
	final void loadPacks()
	{
		super.loadPacks();
		assets.b("gfx/lights.png", com.badlogic.gdx.graphics.k.class);
		assets.b("gfx/headlinesnow.png", com.badlogic.gdx.graphics.k.class);
	}

	@Override
	final void loadSounds()
	{
		super.loadSounds();
		assets.b("sfx/start.mp3", com.badlogic.gdx.b.b.class);
	}

	@Override
	final void loadEmitters()
	{
		super.loadEmitters();
		assets.b("gfx/emitter/menuheadline.p", com.badlogic.gdx.graphics.g2d.g.class);
		assets.b("gfx/emitter/gameheadline.p", com.badlogic.gdx.graphics.g2d.g.class);
		assets.b("gfx/emitter/last.p", com.badlogic.gdx.graphics.g2d.g.class);
	}

	@SuppressWarnings("SpellCheckingInspection")
	@Override
	final void loadClearFont()
	{
		// Font
		super.loadClearFont();
		// For a shortSide of 1080, the value passed on is 1080 / 6.67 / 2 ≈ 81, before g.a and g.f
		// are applied.
		int size = com.badlogic.gdx.math.g.f(com.badlogic.gdx.math.g.a(game.shortSide / 6.67f / 2f, 12f, 120f));
		float smartBorder = com.badlogic.gdx.math.g.a((float) size / 18f, 1f, 4f);
		com.badlogic.gdx.graphics.g2d.freetype.c.a fontParams = new com.badlogic.gdx.graphics.g2d.freetype.c.a();
		fontParams.b = "font/xmas.ttf";
		fontParams.c.a_4 = size;
		fontParams.c.g = smartBorder;
		fontParams.c.h = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 0.3f);
		fontParams.c.i = false;
		fontParams.c.t =
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZäü.:-";
		fontParams.c.z = com.badlogic.gdx.graphics.m.a.Linear;
		fontParams.c.y = com.badlogic.gdx.graphics.m.a.Linear;
		fontParams.c.v = atlas;
		assets.a("stdFont.ttf", com.badlogic.gdx.graphics.g2d.c.class, fontParams);

		// The score border is based on the first font size
		smartBorder = com.badlogic.gdx.math.g.a((float) size / 90f, 1f, 4f);
		// size is replaced only here, so the border computed above came from the text font's size;
		// for example, 81 / 90 = 0.9 before g.a.
		size = com.badlogic.gdx.math.g.f(com.badlogic.gdx.math.g.a(game.shortSide / 10f, 12f, 120f));
		fontParams = new com.badlogic.gdx.graphics.g2d.freetype.c.a();
		fontParams.b = "font/xmas.ttf";
		fontParams.c.a_4 = size;
		fontParams.c.g = smartBorder;
		fontParams.c.h = new com.badlogic.gdx.graphics.b(0.93f, 0.72f, 0.09f, 0.8f);
		fontParams.c.i = false;
		fontParams.c.t = ".0123456789";
		fontParams.c.z = com.badlogic.gdx.graphics.m.a.Linear;
		fontParams.c.y = com.badlogic.gdx.graphics.m.a.Linear;
		fontParams.c.v = atlas;
		assets.a("score.ttf", com.badlogic.gdx.graphics.g2d.c.class, fontParams);
		assets.b();
	}

	@Override
	final void loadAssets()
	{
		super.loadAssets();
		// fallSound and clickSound reuse the start and fusion sound files.
		fallSound = assets.a("sfx/start.mp3", com.badlogic.gdx.b.b.class);
		clickSound = assets.a("sfx/fusion.mp3", com.badlogic.gdx.b.b.class);
		lightsTexture = assets.a("gfx/lights.png", com.badlogic.gdx.graphics.k.class);
		final com.badlogic.gdx.graphics.k headline = assets.a("gfx/headlinesnow.png",
				com.badlogic.gdx.graphics.k.class);
		final int sMax = headline.a_4.b;
		final int tMax = headline.a_4.c;
		headlineSize = new com.badlogic.gdx.math.o(sMax, tMax);
		// A capacity of sMax * tMax holds the case where every pixel qualifies.
		headlinePixels = new a_2<>(sMax * tMax);
		final com.badlogic.gdx.graphics.b c = new com.badlogic.gdx.graphics.b(0f, 0f, 0f, 0f);
		for (int s = 0; s < sMax; s++)
		{
			for (int t = 0; t < tMax; t++)
			{
				com.badlogic.gdx.graphics.b.b(c, headline.a(s, t));
				if (c.I > 0.3f)
				{
					// t is flipped to tMax - t, so with tMax 100 a pixel at t 10 is stored with
					// 90.
					headlinePixels.a(new com.badlogic.gdx.math.o(s, tMax - t));
				}
			}
		}
		// Once the scan is done the headline texture is unloaded; only the pixel list remains.
		assets.b("gfx/headlinesnow.png");
		headlinePixels.e();
		headlineOffset = new com.badlogic.gdx.math.o();
	}

	@Override
	final void playFusionSound(final int i, float volume, float pitch)
	{
		if (game.settings.soundVolume > 0)
		{
			if (pitch == 0f)
			{
				if (volume == 0f)
				{
					volume = 0.3f;
				}
				// When pitch is 0, it is derived from i as 0.6 + i/24, so i 6 gives 0.85; a volume
				// of 0 becomes 0.3 only on this path.
				pitch = 0.6f + 0.041666668f * i;
			}
			// soundVolume / (1 / volume) equals soundVolume × volume, so a volume of 0.1 gives a
			// tenth of soundVolume.
			fusionSound.a(game.settings.soundVolume / (1f / volume), pitch);
		}
	}

	@Override
	final void playLevelSound(final int level)
	{
		if (game.settings.soundVolume > 0)
		{
			float pitch = 0.6f;
			if (level != -1)
			{
				// Pitch is 0.6 + level/30, so level 3 gives 0.7, while level -1 keeps 0.6.
				pitch += 0.033333335f * level;
			}
			clickSound.a(game.settings.soundVolume / 10f, pitch);
		}
	}

	@Override
	final void playClickSound()
	{
		// clickSound is assigned in loadAssets; until then this call does nothing.
		if (game.settings.soundVolume > 0 && clickSound != null)
		{
			clickSound.a(game.settings.soundVolume / 10f, 1f);
		}
	}

	@Override
	final void playFallSound()
	{
		if (game.settings.soundVolume > 0)
		{
			fallSound.a(game.settings.soundVolume / 5f, 1f);
		}
	}

	@Override
	final void playListSound(final int i)
	{
		if (game.settings.soundVolume > 0)
		{
			// Volume is soundVolume × 0.3 and pitch is 0.7 + i/30, so i 3 gives 0.8.
			listFusionSound.a(game.settings.soundVolume / 3.3333333f, 0.7f + 0.033333335f * i);
		}
	}

	@Override
	final void onPause()
	{
	}

	@Override
	final void onDispose()
	{
	}

}
