package de.belladex.magicalchemist;

final class ScoreDisplay
{
	final Game2 assets = Game2.getInstance();

	final com.badlogic.gdx.f.a.e root;
	/** The displayed score. */
	int score;

	final GameScene board;
	com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i> scoreLabel;
	final com.badlogic.gdx.f.a.e scoreGroup;

	com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>[] digitLabels;
	GameTile[] slots;
	int pending;
	boolean animating;

	public ScoreDisplay(GameScene board)
	{
		this.board = board;
		root = new com.badlogic.gdx.f.a.e();
		root.t = false;
		root.e = com.badlogic.gdx.f.a.i.b;
		scoreGroup = new com.badlogic.gdx.f.a.e();
		scoreGroup.t = false;
		root.c(scoreGroup);
		scoreLabel = new com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>(new com.badlogic.gdx.f.a.b.i("0",
			assets.assets.g_2));
		scoreLabel.t = true;

		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XLARGE)
		{
			scoreLabel.a(com.badlogic.gdx.graphics.b.z);
		}

		digitLabels = new com.badlogic.gdx.f.a.b.e[4];

		for (int i = 0; i < 4; i++)
		{
			digitLabels[i] = new com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>(new com.badlogic.gdx.f.a.b.i("0",
				assets.assets.g_2));
			digitLabels[i].c(assets.theme.i.d, assets.theme.i.e);
			digitLabels[i].c(1);
			digitLabels[i].t = true;
			digitLabels[i].a(false);

			if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XLARGE)
			{
				digitLabels[i].b(1, 0, 0, 0.8f);
			}
		}
	}

	/** Adds the value to the score and refreshes the label, with a bounce if the label allows it. */
	final void addScore(int value)
	{
		score += value;

		if (scoreLabel.f_3)
		{
			// The refresh runs between growing and shrinking back, so the new number appears at
			// the peak of the bounce.
			scoreLabel.a(com.badlogic.gdx.f.a.a.a.a(
				com.badlogic.gdx.f.a.a.a.b(1.1f, 1.4f, 0.15f, com.badlogic.gdx.math.f.z),
				com.badlogic.gdx.f.a.a.a.a(refreshTask),
				com.badlogic.gdx.f.a.a.a.b(1.0F, 1.0F, 0.15F, com.badlogic.gdx.math.f.y)));
		}
		else
		{
			updateScoreLabel();
		}
	}

	Runnable refreshTask = new Runnable()
	{
		@Override
		public final void run()
		{
			updateScoreLabel();
		}
	};

	/** Updates the score label without applying a bounce effect. Scales the label down if it exceeds the size of the control. */
	final void updateScoreLabel()
	{
		com.badlogic.gdx.f.a.b.i label = scoreLabel.u;
		label.a(String.valueOf(score));
		// Reset the scale to 1 first, so the measured size is the unscaled one.
		label.h(1);
		scoreLabel.c(1);

		// try to fit the string in the score area
		float scale = scoreLabel.j / label.n();
		float scale2 = scoreLabel.k_2 / label.o();

		// Keep the smaller of the width and height ratios. In a 200x50 area, a 400x40 text gives
		// 0.5 and 1.25, so 0.5 is used.
		if (!(scale < scale2))
		{
			scale = scale2;
		}


		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_LARGE)
		{
			// The multiplier depends on the setting: 3 when it is on, 1.5 when it is off.
			scale *= assets.settings.j ? 3 : 1.5f;

			// shift the label by half of its overflow.
			if (!assets.settings.j && label.n() > scoreLabel.j)
			{
				scoreLabel.b(assets.theme.g.d + (label.n() - scoreLabel.j) / 2.0f);
			}
		}

		// Only shrink the text. A scale of 1 or more leaves it at its natural size.
		if (scale < 1.0f)
		{
			label.h(scale);
		}
	}

	/** Adds the given value to the score. */
	final class ScoreStep implements Runnable
	{
		int index;

		ScoreStep(int index)
		{
			this.index = index;
		}

		@Override
		public final void run()
		{
			// The stored index is added to the score as the amount.
			addScore(index);
		}
	}
}
