/*
 * Builds the style choice screen: a hint below the header, a button to the try-styles scene, and a
 * scroll list with one checkable entry per style sku, each holding five sample tiles drawn in that
 * style. A click on an owned style only updates selectedStyle; goBack applies it. An unowned style
 * other than the standard one leads to the purchase scene instead.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

final class StyleSelectScene extends SceneScreen {

	com.badlogic.gdx.f.a.e[] styleButtons;

	/**
	 * Starts at the current difficulty, so goBack changes nothing unless a different owned style
	 * is clicked.
	 */
	int selectedStyle = game.settings.difficulty;

	StyleSelectScene(AbstractGame owner) {
		super(owner, SceneType.SCENE_STYLES);

		game.assets.session.attachToScene(this);

		b_2 header = game.uiFactory.createActor();
		stage.a((b_2) game.uiFactory.createMenuBackground());
		stage.a(header);

		float hintFontScale = game.unitSize * 2 / game.assets.clearFont.a.a.h;
		com.badlogic.gdx.f.a.b.i hintLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("options-style-hint"), game.assets.clearFont);
		hintLabel.h(hintFontScale);
		hintLabel.d(game.width - game.unitSize * 2);
		hintLabel.k();
		hintLabel.c(hintLabel.j, hintLabel.o());
		hintLabel.a(game.unitSize, (header.i_2 - hintLabel.k_2) - game.unitSize);

		stage.a(hintLabel);

		addMenuButton();

		com.badlogic.gdx.f.a.e tryButton = game.uiFactory.createLabelButton(game.strings.get("try-styles-button"));

		tryButton.a(game.shortSide / 2f - tryButton.j / 2, game.bottomPadding);
		tryButton.e = com.badlogic.gdx.f.a.i.a;
		tryButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				app.fadeOut(SceneType.SCENE_TRYSTYLES);
				return true;
			}
		});

		stage.a(tryButton);

		styleButtons = new com.badlogic.gdx.f.a.e[game.settings.styles.skus.a];
		a_2<b_2> buttons = new a_2<b_2>(styleButtons.length);

		float elementSize = game.unitSize * 4;
		float textButtonSize = game.theme.unit;

		for (int i = 0; i < styleButtons.length; i++) {
			if (i == 0) {
				styleButtons[i] = game.uiFactory.createTitledLabelWithWidth(game.strings.get("options-style-standard"), textButtonSize);
			} else {
				styleButtons[i] = game.uiFactory.createTitledLabelWithWidth(game.strings.get("options-style-style" + i), textButtonSize);
			}

			final int listIndex = i;
			styleButtons[i].a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
				@Override
				public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
					// Index 0 is the standard style and needs no ownership. Other styles are
					// checked by the name STYLE plus their index, such as STYLE2.
					if (listIndex > 0 && !game.settings.styles.isOwnedName("STYLE" + listIndex)) {
						app.fadeOut(SceneType.SCENE_PURCHASE);
						return true;
					}
					selectedStyle = listIndex;
					// Every button is unchecked first, so only the clicked one ends up checked.
					for (int i = 0; i < styleButtons.length; i++) {
						game.uiFactory.setButtonChecked(styleButtons[i], false);
					}
					game.uiFactory.setButtonChecked(styleButtons[listIndex], true);
					return true;
				}
			});

			com.badlogic.gdx.f.a.e sample = new com.badlogic.gdx.f.a.e();
			// With unitSize 20, elementSize is 80, so the tiles sit 88 apart and the sample is 440
			// by 88.
			sample.c(elementSize * 1.1f * 5, elementSize * 1.1f);

			for (int j = 0; j < 5; j++) {
				GameTile balloonStone = new GameTile(elementSize, GameTile.Kind.FIFTH, j + 1, i, -1, -1);
				balloonStone.reinsert();
				balloonStone.a(j * elementSize * 1.1f, 0);
				balloonStone.a(true);
				sample.c(balloonStone);
			}

			com.badlogic.gdx.f.a.b.i comment = (com.badlogic.gdx.f.a.b.i) styleButtons[i].a("comment");

			sample.a(game.theme.unit + styleButtons[i].h_3, comment.i_2 - sample.k_2);
			// A negative sample.i_2 is added back to each child's i_2, the button's k_2 and the
			// sample's i_2, so none stays below zero.
			if (sample.i_2 < 0) {
				float offset = Math.abs(sample.i_2);
				for (b_2 actor : styleButtons[i].s) {
					actor.c(actor.i_2 + offset);
				}
				styleButtons[i].e(styleButtons[i].k_2 + offset);
				sample.c(sample.i_2 + offset);
			}

			styleButtons[i].c(sample);
			buttons.a(styleButtons[i]);
		}

		// Each 255 * 1f / 255 factor is 1, so the height reduces to hintLabel.i_2 plus half its
		// labelDescent, minus unitSize, theme.unit and bottomPadding.
		com.badlogic.gdx.f.a.b.l pane = game.uiFactory.createScrollView(255 * 1f / 255 * game.unitSize / 2,
			255 * 1f / 255 * game.theme.unit + game.bottomPadding,
			255 * 1f / 255 * game.shortSide - game.unitSize,
			255 * 1f / 255 * (hintLabel.i_2 + Game2.labelDescent(hintLabel) / 2) -
				255 * 1f / 255 * game.unitSize * 1 -
				255 * 1f / 255 * game.theme.unit -
				255 * 1f / 255 * game.bottomPadding, buttons, stage);

		// settings.difficulty must be a valid index into styleButtons.
		game.uiFactory.setButtonChecked(styleButtons[game.settings.difficulty], true);

		menuButton.h();

		pane.e_();
		pane.j(100);
		pane.x();
		pane.a(com.badlogic.gdx.f.a.a.a.a(0.5f,
			com.badlogic.gdx.f.a.a.a.a(new Runnable() {
				@Override
				public void run() {
					pane.k(pane.u.k_2);
				}
			})));
	}

	@Override
	void activate() {
		super.activate();

		// The SETCHANGE flag is set before the message is shown, so later activations skip it
		// while the flag stays set.
		if (!game.settings.hints.a(GameData.Hint.SETCHANGE)) {
			game.settings.hints.a(GameData.Hint.SETCHANGE, true);
			game.assets.session.showMessage("options-style-hint", true);
		}
	}

	@Override
	void goBack() {
		// Leaving with the original style keeps the saved progress and skips setLevel.
		if (selectedStyle != game.settings.difficulty) {
			game.settings.progress = ""; // clear the saved progress when the style changes
			game.assets.setLevel(selectedStyle);
		}

		super.goBack();
	}
}
