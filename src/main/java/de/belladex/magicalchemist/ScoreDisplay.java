package de.belladex.magicalchemist;

final class ScoreDisplay
{
	final Game2 game = Game2.getInstance();

	final com.badlogic.gdx.f.a.e root;
	/** The displayed score. */
	int score;

	final GameScene scene;
	com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i> scoreLabel;
	final com.badlogic.gdx.f.a.e scoreGroup;

	com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>[] digitLabels;
	GameTile[] slots;
	int pending;
	boolean animating;
	/** Set by a touch down on the bar; the touch up toggles the info panel only while it is set. */
	boolean pressed;

	public ScoreDisplay(GameScene board)
	{
		this.scene = board;
		root = new com.badlogic.gdx.f.a.e();
		root.t = false;
		root.e = com.badlogic.gdx.f.a.i.b;
		scoreGroup = new com.badlogic.gdx.f.a.e();
		scoreGroup.t = false;
		root.c(scoreGroup);
		scoreLabel = new com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>(new com.badlogic.gdx.f.a.b.i("0",
			game.assets.scoreFont));
		scoreLabel.t = true;

		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XLARGE)
		{
			scoreLabel.a(com.badlogic.gdx.graphics.b.z);
		}

		digitLabels = new com.badlogic.gdx.f.a.b.e[4];

		for (int i = 0; i < 4; i++)
		{
			digitLabels[i] = new com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i>(new com.badlogic.gdx.f.a.b.i("0",
				game.assets.scoreFont));
			digitLabels[i].c(game.theme.iconPos.d, game.theme.iconPos.e);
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
			scale *= game.settings.tipsEnabled ? 3 : 1.5f;

			// shift the label by half of its overflow.
			if (!game.settings.tipsEnabled && label.n() > scoreLabel.j)
			{
				scoreLabel.b(game.theme.leftLabel.d + (label.n() - scoreLabel.j) / 2.0f);
			}
		}

		// Only shrink the text. A scale of 1 or more leaves it at its natural size.
		if (scale < 1.0f)
		{
			label.h(scale);
		}
	}

	/**
	 * Flies a merge's points from (x, y) on the stage to the score label and adds them on arrival.
	 * A level reached for the first time (its bar slot still locked) is revealed in the bar too.
	 */
	final void showMergeScore(final int row, final float x, final float y, final int points)
	{
		final float duration = 0.8f;
		final EffectLayer effects = scene.effects;
		if (slots[row].pendingCount > 0)
		{
			final com.badlogic.gdx.math.o slot = slots[row].c(
				new com.badlogic.gdx.math.o(slots[row].j / 2, slots[row].k_2 / 2));
			effects.listActor.b();
			effects.listActor.restart();
			effects.listActor.a(slot.d, slot.e);
			effects.listActor.a(true);
			effects.listActor.a(com.badlogic.gdx.f.a.a.a.a(duration, com.badlogic.gdx.f.a.a.a.a(false)));
			game.assets.playListSound(row);
			scene.stage.a(com.badlogic.gdx.f.a.a.a.a(duration,
				com.badlogic.gdx.f.a.a.a.a(new SlotClearTask(this, row, row))));
		}

		// A free flying label is a hidden one; with all four in flight the points are added at once.
		int free = -1;
		for (int i = 0; i < digitLabels.length; i++)
		{
			if (!digitLabels[i].f_3)
			{
				free = i;
				break;
			}
		}
		if (free == -1)
		{
			addScore(points);
			return;
		}

		final float targetX = scoreLabel.h_3 + scoreLabel.j / 2.0f;
		final float targetY = scoreLabel.i_2 + scoreLabel.k_2 / 2.0f;
		final com.badlogic.gdx.f.a.b.e<com.badlogic.gdx.f.a.b.i> label = digitLabels[free];
		label.u.a(String.valueOf(points));
		label.b();
		label.f(1.0f);
		label.a(x - label.j / 2.0f, y - label.k_2 / 2.0f);
		label.a(true);
		label.a(com.badlogic.gdx.f.a.a.a.a(
			com.badlogic.gdx.f.a.a.a.b(
				com.badlogic.gdx.f.a.a.a.a(targetX - label.j / 2.0f, targetY - label.k_2 / 2.0f, duration,
					com.badlogic.gdx.math.f.z),
				com.badlogic.gdx.f.a.a.a.b(0.5f, 0.5f, duration, null)),
			com.badlogic.gdx.f.a.a.a.a(new ScoreStep(points)),
			com.badlogic.gdx.f.a.a.a.a(false)));

		// The particle trail with the same index follows the label.
		final EmitterActor trail = effects.flyscoreActors[free];
		trail.b();
		trail.restart();
		trail.a(x, y);
		trail.a(true);
		trail.a(com.badlogic.gdx.f.a.a.a.a(
			com.badlogic.gdx.f.a.a.a.a(targetX, targetY, duration, com.badlogic.gdx.math.f.z),
			com.badlogic.gdx.f.a.a.a.a(false)));
	}

	/** Adds the given value to the score. */
	final class ScoreStep implements Runnable
	{
		int points;

		ScoreStep(int points)
		{
			this.points = points;
		}

		@Override
		public final void run()
		{
			addScore(points);
		}
	}
}
