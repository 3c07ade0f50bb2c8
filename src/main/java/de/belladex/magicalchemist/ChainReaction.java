package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.a_2;

/**
 * Merge board that ends the game by spinning every tile with pending coins and firing their effects.
 */
final class ChainReaction extends MergeBoard
{
	ChainReaction(GameScene screen)
	{
		super(screen);
	}

	@Override
	final float mergeDelay(GameTile tile1, GameTile tile2)
	{
		// Work out the merge delay only after the first tile's animation is queued, so the slide
		// runs before the merge.
		tile1.h();
		// animate the first tile onto the position of the second one
		tile1.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(0.3F, com.badlogic.gdx.math.f.E),
			com.badlogic.gdx.f.a.a.a.a(tile2.pixelPosition.d, tile2.pixelPosition.e, 0.3F, com.badlogic.gdx.math.f.N)),
				com.badlogic.gdx.f.a.a.a.a(false)));
		return super.mergeDelay(tile1, tile2);
	}

	@Override
	final void gameOver(final int index)
	{
		super.gameOver(index);

		// collect every other tile with pending coins, the given tile goes last
		final a_2<GameTile> tiles = new a_2<GameTile>(cells.length);

		for (int i = 0; i < cells.length; i++)
		{
			// Leave out the tile passed in so it can be added once, at the end of the list.
			if (cells[i].pendingCount > 0 && i != index)
			{
				tiles.a(cells[i]);
			}
		}
		tiles.g();
		tiles.a(cells[index]);

		// spin them one after another
		int ofs = 0;
		// The first tile waits 0.5 seconds, and each later one starts 0.1 seconds after the
		// previous.
		float t = 0.5f;
		screen.effects.createLast();

		for (final GameTile tile : tiles)
		{
			// This is the tile's position in the order, scaled from 0 to 1. With 5 tiles it is 0,
			// 0.25, 0.5, 0.75 and 1.
			final float tp = tiles.b > 1 ? 1 / (float) (tiles.b - 1) * ofs : 0;
			final com.badlogic.gdx.math.o origin = tile.c(new com.badlogic.gdx.math.o(tile.j / 2, tile.k_2 / 2));
			// The spin angle grows with the delay, so a tile at t = 0.5 turns -90 degrees and one
			// at t = 0.6 turns -108.
			tile.a(com.badlogic.gdx.f.a.a.a.a(t, com.badlogic.gdx.f.a.a.a.b(
				com.badlogic.gdx.f.a.a.a.a(- (t * 180), t, com.badlogic.gdx.math.f.y),
				com.badlogic.gdx.f.a.a.a.a(t - 0.3f,
					com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(new Runnable()
					{
						@Override
						public final void run()
						{
							// fire the tile's coins from its center.
							screen.effects.updateLast(tile.pendingCount, origin.d, origin.e, tp);
						}
					}), com.badlogic.gdx.f.a.a.a.a(0.1f), com.badlogic.gdx.f.a.a.a.b(0, 0.2f, null))))));
			t += 0.1f;
			ofs++;
		}

		// wait for the effects, then go back.
		screen.stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(t * 2),
			com.badlogic.gdx.f.a.a.a.a(screen.effects.resetLastTask), com.badlogic.gdx.f.a.a.a.a(0.4f),
			com.badlogic.gdx.f.a.a.a.a(new Runnable()
			{
				@Override
				public final void run()
				{
					screen.goBack();
				}
			})));

	}

}
