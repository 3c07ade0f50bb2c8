/*
 * Lists styles starting at index 1, or at index 2 when platformId is SIZE_SMALL. A click while the
 * account is NOT_SET goes to the consent scene instead. Otherwise the click records selectedIndex,
 * checks the button and shows a loading message. It then queues a Runnable that asks adService for
 * a rewarded video and starts an AdWaitTask, which reads selectedIndex and styleButtons.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

final class TryStylesScene extends SceneScreen {

	com.badlogic.gdx.f.a.e[] styleButtons;

	/**
	 * Stays -1 until a style is clicked; AdWaitTask passes it to setLevel.
	 */
	int selectedIndex = -1;

	TryStylesScene(AbstractGame owner) {
		super(owner, SceneType.SCENE_TRYSTYLES);

		game.assets.session.attachToScene(this);

		b_2 header = game.uiFactory.createActor();
		stage.a((b_2) game.uiFactory.createMenuBackground());
		stage.a(header);

		float hintFontScale = game.unitSize * 2 / game.assets.clearFont.a.a.h;
		com.badlogic.gdx.f.a.b.i hintLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("try-styles-info"), game.assets.clearFont);
		hintLabel.h(hintFontScale);
		hintLabel.d(game.width - game.unitSize * 2);
		hintLabel.k();
		hintLabel.c(hintLabel.j, hintLabel.o());
		hintLabel.a(game.unitSize, (header.i_2 - hintLabel.k_2) - game.unitSize);

		stage.a(hintLabel);

		addMenuButton();

		styleButtons = new com.badlogic.gdx.f.a.e[game.settings.styles.skus.a];
		a_2<b_2> buttons = new a_2<b_2>(styleButtons.length);

		float textButtonSize = game.theme.unit;

		// Slots below firstStyle stay null. With firstStyle 2 and four skus, only buttons 2 and 3
		// exist.
		int firstStyle = 1;
		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_SMALL)
			firstStyle = 2;

		for (int i = firstStyle; i < styleButtons.length; i++) {
			String text = game.strings.get("options-style-style" + i);
			// Only the text before the first '#' becomes the button title.
			String[] parts = text.split("#");

			styleButtons[i] = game.uiFactory.createTitledLabelWithWidth(parts[0], textButtonSize);

			final int listIndex = i;
			styleButtons[i].a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
				@Override
				public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
					if (game.account.getState() == AccountManager.AccountState.NOT_SET) {
						ConsentScene.target = ConsentScene.ConsentTarget.TO_TRYSTYLES;
						app.fadeOut(SceneType.SCENE_CONSENT);
						return true;
					}
					selectedIndex = listIndex;

					game.uiFactory.setButtonChecked(styleButtons[listIndex], true);
					game.assets.session.showMessageAt("try-styles-adloading", -1.0f, false, false);

					stage.a(com.badlogic.gdx.f.a.a.a.a(1, com.badlogic.gdx.f.a.a.a.a(new Runnable() {
						@Override
						public void run() {
							game.adService.loadRewardedVideo();

							// Polling starts only if this scene is still the current screen when
							// the Runnable runs.
							if (app.getScreen() == TryStylesScene.this)
								com.badlogic.gdx.utils.ak.a(new AdWaitTask(TryStylesScene.this), 0.2f);
						}
					})));

					return true;
				}
			});

			buttons.a(styleButtons[i]);
		}

		// Each 255 * 1f / 255 factor is 1, so the first three arguments reduce to unitSize / 2,
		// theme.unit + bottomPadding and shortSide - unitSize.
		com.badlogic.gdx.f.a.b.l pane = game.uiFactory.createScrollView(255 * 1f / 255 * game.unitSize / 2,
			255 * 1f / 255 * game.theme.unit + game.bottomPadding,
			255 * 1f / 255 * game.shortSide - game.unitSize,
			255 * 1f / 255 * (hintLabel.i_2 + Game2.labelDescent(hintLabel) / 2) - game.unitSize * 1 - 255 * 1f / 255 * game.theme.unit - 255 * 1f / 255 * game.bottomPadding,
			buttons, stage);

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
}
