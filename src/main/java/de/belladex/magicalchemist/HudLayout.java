/*
 * Computes HUD positions from screen and cell metrics once, in the constructor. layout sets unit
 * and margin, the menu and zoom buttons and the bar sizes, then calls the overridable layoutSlots
 * and layoutLabels. It finally sets barPos.e from sizeVector, which layoutSlots fills. Because the
 * constructor makes these calls, subclass overrides run before any subclass constructor body.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.math.o;

class HudLayout {
	// fields
	final Game2 game = Game2.getInstance();
	// @formatter:off
	// positions
	o center, zoomButtonPos, menuButtonPos, slotLeft, slotRight, bottomLeft,
	// bar
	barPos, scaledSize, sizeVector, rightPos, leftLabel, titlePos, arrowPos, iconPos;
	o[] slots;

	// size
	float unit, margin, gap;

	HudLayout() {
		layout();
		// @formatter:on
	}

	final void layout() {
		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_MEDIUM) {
			unit = game.unitSize * 6f;
		} else {
			unit = game.unitSize * 7f;
		}
		// A 90 or 270 rotation divides unit by 1.3: unitSize 10 outside the medium kind gives 70,
		// then about 53.8, and margin becomes about 29.9.
		if (game.settings.screenRotation == 90 || game.settings.screenRotation == 270) {
			unit = unit / 1.3f;
		}
		margin = unit / 1.8f;

		// bar frames
		menuButtonPos = new o(game.width / 2f + game.shortSide / 2f - margin, game.height - margin - game.topPadding);
		zoomButtonPos = new o(menuButtonPos.d - margin, menuButtonPos.e);

		// field graphics
		barPos = new o(game.cellSizeA * 1.1f, 0);
		scaledSize = new o(game.cellSizeA * 8.35f, game.cellSizeA * 10.533f);

		// info
		sizeVector = new o();
		gap = game.cellSizeA * 0.7f;
		iconPos = new o(barPos.d * 1, game.unitSize * 3);

		layoutSlots();
		layoutLabels();
		barPos.e = game.height - game.topPadding - game.bottomPadding - sizeVector.e - gap - iconPos.e
			- game.adService.getBannerHeight();
	}

	void layoutSlots() {
		// @formatter:off
		float barWidth = 6 * game.cellSizeA,
				barHeight = 9 * game.cellSizeA,
				availableSpaceY = game.height - game.cellSizeA - game.adService.getBannerHeight() - barHeight -
				game.topPadding - game.bottomPadding;
		// x centres the bar plus the barPos.d offset on screen: width 1080 and cellSizeA 100 give
		// 540 - 355 + 110 = 295. y centres the bar between banner height plus bottom padding and
		// height minus top padding.
		center = new o( // slots
				game.width / 2f - (barWidth + barPos.d) / 2f + barPos.d,
				game.adService.getBannerHeight() + game.bottomPadding + (game.height - game.adService.getBannerHeight() - game.topPadding - game.bottomPadding) / 2f - barHeight / 2f);
		// Any leftover height moves the slots up by a third of it.
		if (availableSpaceY > 0) {
			center.e += availableSpaceY / 3;
		}
		slotLeft = new o(center.d - barPos.d, center.e); // slots

		// labels
		sizeVector.a(zoomButtonPos.d - slotLeft.d, margin);
		leftLabel = new o(slotLeft.d, game.height - sizeVector.e - game.topPadding - game.cellSizeA * .7f - iconPos.e);
		if (leftLabel.d < 0) leftLabel.d = 0;

		// hud
		bottomLeft = new o(leftLabel.d, game.adService.getBannerHeight() + game.bottomPadding);
		// @formatter:on
		final float labelY = game.height - sizeVector.e - game.topPadding - gap;
		slots = new o[2];
		// Two slot positions, gap apart horizontally, on one row at labelY.
		for (byte i = 0; i < 2; i++) slots[i] = new o(leftLabel.d + gap * i, labelY);
	}

	void layoutLabels() {
		// images
		arrowPos = new o(zoomButtonPos.d - zoomButtonPos.d * .7f, sizeVector.e / 1.5f);
		titlePos = new o(0, game.height - game.topPadding - sizeVector.e / 2f - arrowPos.e / 2);

		// @formatter:off
		float rightFrameWidth = 6 * game.cellSizeB;
		float rightFrameHeight = 8.5f * game.cellSizeB;
		// Centres a frame 6 by 8.5 cellSizeB in size within the same vertical band that center
		// uses.
		float x = game.width / 2f - rightFrameWidth / 2f;
		float y = game.adService.getBannerHeight() + game.bottomPadding + (game.height - game.adService.getBannerHeight() - game.topPadding - game.bottomPadding) / 2f
				- rightFrameHeight / 2f;
		rightPos = new o(x, y);
		// @formatter:on
	}
}
