/*
 * Base class for particle effects: builds a touch emitter, a list emitter, four fusion emitters
 * and four flyscore emitters, all hidden and sized from settings.extraSpace. addActors puts them
 * on game.stage, so it must run after construction and after a subclass sets headlineActor.
 * Subclasses supply showHeadline and showFusion and may override createLast and updateLast, which
 * do nothing here.
 */
package de.belladex.magicalchemist;

abstract class EffectLayer
{
	EmitterActor headlineActor;
	EmitterActor lastActor;
	com.badlogic.gdx.graphics.b[] colors;
	final Game2 settings = Game2.getInstance();
	/**
	 * Intended as a deferred task; it does nothing until a subclass assigns lastActor.
	 */
	Runnable resetLastTask = new Runnable()
	{
		@Override
		public final void run()
		{
			if (lastActor != null)
			{
				lastActor.emitter.b();
			}
		}
	};
	final GameScene game;
	EmitterActor listActor;
	private EmitterActor touchActor;
	EmitterActor[] fusionActors;
	EmitterActor[] flyscoreActors;

	EffectLayer(final GameScene game)
	{
		this.game = game;
		listActor = new EmitterActor("list");
		listActor.f(settings.extraSpace);
		listActor.a(false);
		touchActor = new EmitterActor("touch");
		touchActor.emitter.b();
		touchActor.f(settings.extraSpace);
		touchActor.a(false);
		fusionActors = new EmitterActor[4];
		for (int i = 0; i < 4; i++)
		{
			fusionActors[i] = new EmitterActor("fusion");
			fusionActors[i].f(settings.extraSpace);
			fusionActors[i].a(false);
		}
		flyscoreActors = new EmitterActor[4];
		for (int i = 0; i < 4; i++)
		{
			flyscoreActors[i] = new EmitterActor("flyscore");
			// Flyscore emitters get 60% of the size that the other emitters use.
			flyscoreActors[i].f(0.6f * settings.extraSpace);
			flyscoreActors[i].a(false);
		}
	}

	final void addActors()
	{
		game.stage.a(listActor);
		game.stage.a(touchActor);
		if (headlineActor != null)
		{
			// Large layouts get no headline emitter, small ones add it to the fade group
			if (AbstractGame.platformId != AbstractGame.SceneKind.SIZE_LARGE)
			{
				if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_SMALL)
				{
					game.fadeGroup.c(headlineActor);
				}
				else
				{
					game.stage.a(headlineActor);
				}
			}
		}
		for (int i = 0; i < 4; i++)
		{
			game.stage.a(fusionActors[i]);
		}
		for (int i = 0; i < 4; i++)
		{
			game.stage.a(flyscoreActors[i]);
		}
	}

	final void moveTouch(final float x, final float y)
	{
		touchActor.a(x, y);
	}

	final void showTouch(final float X, final float y)
	{
		touchActor.getFirstPart().I = true;
		touchActor.a(X, y);
		touchActor.restart();
		touchActor.a(true);
	}

	final void resetTouch()
	{
		touchActor.emitter.b();
	}

	abstract void showHeadline(int level, float size);

	abstract void showFusion(int level, float X, float Y);

	void updateLast(final int level, final float x, final float y, final float value)
	{ }

	void createLast()
	{ }

}
