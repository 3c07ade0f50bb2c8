package de.belladex.magicalchemist;

/** Updates the tile at the task's index and clears the pending count of the slot. */
final class SlotClearTask extends UiFactory.IndexTask
{
	final int slot;
	final ScoreDisplay display;

	SlotClearTask(ScoreDisplay display, int index, int slot)
	{
		super(index);
		this.display = display;
		this.slot = slot;
	}

	@Override
	public final void run()
	{
		// The tile is read at index, but the count is cleared at slot. The two can be different
		// cells.
		GameTile tile = display.slots[index];
		tile.animateToSlot(tile.pendingCount, false);
		// When slot equals index, the tile above already used the count before it is zeroed here.
		display.slots[slot].pendingCount = 0;
	}
}
