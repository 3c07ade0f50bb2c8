/*
 * Asks the player to choose personalized ads, non-personalized ads or the ad-free purchase, and
 * saves the choice. The option buttons change only the consent field and their checked look; the
 * OK button stores consent through game.account.setConsent and fades to the scene named by the
 * static target. The ad-free option stores NOT_SET at once and moves to the purchase scene.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;
import de.belladex.magicalchemist.AccountManager.AccountState;

final class ConsentScene extends SceneScreen {
	/**
	 * Read by the constructor and the OK handler; TO_MENU and null both lead to the menu scene.
	 */
	static ConsentTarget target;
	AccountState consent;
	com.badlogic.gdx.f.a.e personalizedButton;
	com.badlogic.gdx.f.a.e nonPersonalizedButton;
	com.badlogic.gdx.f.a.e adFreeButton;

	ConsentScene(final AbstractGame owner) {
		super(owner, SceneType.SCENE_CONSENT);
		final b_2 header = game.uiFactory.createActor();
		this.stage.a((b_2) game.uiFactory.createMenuBackground());
		this.stage.a(header);
		final float n = game.unitSize * 1.6f / game.assets.clearFont.a.a.h;
		final com.badlogic.gdx.f.a.b.i label = new com.badlogic.gdx.f.a.b.i(game.strings.get("consent-text"),
				game.assets.clearFont);
		label.h(n);
		label.d(game.width - game.unitSize * 2.0f);
		label.k();
		label.c(label.j, label.o());
		final com.badlogic.gdx.f.a.e button = game.uiFactory.createLabelButton(game.strings.get("ok"));
		button.a(game.width / 2.0f - game.theme.unit / 2.0f, game.bottomPadding);
		button.e = com.badlogic.gdx.f.a.i.a;
		button.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// Consent is saved only here, so an option chosen without pressing OK is not
				// stored.
				game.account.setConsent(consent);
				if (target == ConsentTarget.TO_GAME) {
					app.fadeOut(SceneType.SCENE_GAME);
				} else if (target == ConsentTarget.TO_TRYSTYLES) {
					app.fadeOut(SceneType.SCENE_TRYSTYLES);
				} else {
					app.fadeOut(SceneType.SCENE_MENU);
				}
				return true;
			}
		});
		this.stage.a(button);
		button.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(
				com.badlogic.gdx.f.a.a.a.b(1.1f, 1.1f, 0.2f, null),
				com.badlogic.gdx.f.a.a.a.b(1.0f, 1.0f, 0.2f, null))));
		// A NOT_SET consent preselects personalized ads, so pressing OK without choosing stores
		// PERSONALIZED.
		this.consent = game.account.getConsent();
		if (this.consent == AccountState.NOT_SET)
			this.consent = AccountState.PERSONALIZED;
		final com.badlogic.gdx.f.a.e e = new com.badlogic.gdx.f.a.e();
		e.c(label.j, label.k_2);
		e.c(label);
		final float n2 = game.theme.unit / 1.25f;
		this.personalizedButton = game.uiFactory.createTitledLabelWithWidth(game.strings.get("consent-relevant"), n2);
		this.personalizedButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// All three buttons are unchecked and the chosen one is then checked, so the
				// buttons act like radio buttons.
				consent = AccountState.PERSONALIZED;
				game.uiFactory.setButtonChecked(personalizedButton, false);
				game.uiFactory.setButtonChecked(nonPersonalizedButton, false);
				game.uiFactory.setButtonChecked(adFreeButton, false);
				game.uiFactory.setButtonChecked(personalizedButton, true);
				return true;
			}
		});
		this.nonPersonalizedButton = game.uiFactory.createTitledLabelWithWidth(game.strings.get("consent-non-relevant"), n2);
		this.nonPersonalizedButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				consent = AccountState.NON_PERSONALIZED;
				game.uiFactory.setButtonChecked(personalizedButton, false);
				game.uiFactory.setButtonChecked(nonPersonalizedButton, false);
				game.uiFactory.setButtonChecked(adFreeButton, false);
				game.uiFactory.setButtonChecked(nonPersonalizedButton, true);
				return true;
			}
		});
		this.adFreeButton = game.uiFactory.createTitledLabelWithWidth(game.strings.get("consent-adfree"), n2);
		this.adFreeButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// Unlike the other two options, ad-free stores its value at once and leaves for
				// the purchase scene without waiting for OK.
				consent = AccountState.NOT_SET;
				game.account.setConsent(consent);
				game.uiFactory.setButtonChecked(personalizedButton, false);
				game.uiFactory.setButtonChecked(nonPersonalizedButton, false);
				game.uiFactory.setButtonChecked(adFreeButton, false);
				game.uiFactory.setButtonChecked(adFreeButton, true);
				app.fadeOut(SceneType.SCENE_PURCHASE);
				return true;
			}
		});
		// Ad-free is never checked at start, because NOT_SET was replaced by PERSONALIZED above.
		this.game.uiFactory.setButtonChecked(this.personalizedButton, this.consent == AccountState.PERSONALIZED);
		this.game.uiFactory.setButtonChecked(this.nonPersonalizedButton, this.consent == AccountState.NON_PERSONALIZED);
		// In the try-styles flow the ad-free button is turned off with a(false).
		if (ConsentScene.target == ConsentTarget.TO_TRYSTYLES) {
			this.adFreeButton.a(false);
		}
		final a_2<b_2> list = new a_2<b_2>(3);
		list.a(e);
		list.a(this.personalizedButton);
		list.a(this.nonPersonalizedButton);
		list.a(this.adFreeButton);
		// The scroll height is adjusted by half the label's descent.
		game.uiFactory.createScrollView(game.unitSize / 2.0f, game.theme.unit + game.bottomPadding, game.shortSide - game.unitSize,
				header.i_2 + Game2.labelDescent(label) / 2.0f - game.unitSize - game.theme.unit
						- game.bottomPadding,
				list, this.stage);
	}

	@Override
	final void goBack() {
	}

	static enum ConsentTarget {
		TO_GAME, TO_TRYSTYLES, TO_MENU;
	}
}
