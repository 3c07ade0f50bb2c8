/*
 * Adjusts the base layout. After the base slot layout it shifts slotLeft, and after the base label
 * layout it builds slotRight from rightPos, which exists only once super.layoutLabels has run.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.math.o;

final class ExtendedHudLayout extends HudLayout {
	@Override
	final void layoutSlots() {
		super.layoutSlots();
		slotLeft.a(center.d - scaledSize.d / 6.1f, slotLeft.e - game.cellSizeA / 7f);
	}

	@Override
	final void layoutLabels() {
		super.layoutLabels();
		slotRight = new o(rightPos.d - (scaledSize.d * game.cellRatio) / 4.5f,
			rightPos.e - (game.cellSizeA * game.cellRatio) / 7f);
	}
}
