/*
 * Reads the reward state from adService for a TryStylesScene and acts on it. A reward starts the
 * game with the chosen style. A load failure or a cancel shows a message and unchecks the style
 * buttons. Any other state passes a new task for the same scene to ak.a, but only while that scene
 * is still the current screen.
 */
package de.belladex.magicalchemist;

final class AdWaitTask extends com.badlogic.gdx.utils.ak.a {

	final TryStylesScene scene;

	AdWaitTask(TryStylesScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		int result = scene.game.adService.getRewardState();

		if (result == AdService.AdResult.h) {
			scene.game.settings.progress = "";
			// lastStyle takes the current difficulty before setLevel runs with the chosen index.
			scene.game.lastStyle = scene.game.settings.difficulty;
			scene.game.assets.setLevel(scene.selectedIndex);
			scene.app.fadeOut(SceneScreen.SceneType.SCENE_GAME);
		} else if (result == AdService.AdResult.d) {
			scene.game.assets.session.showMessage("try-styles-adloadfailed", true);
			for (int i = 0; i < scene.styleButtons.length; i++) {
				// Entries below TryStylesScene's first style are never filled, so null slots are
				// skipped.
				if (scene.styleButtons[i] != null)
					scene.game.uiFactory.setButtonChecked(scene.styleButtons[i], false);
			}
		} else if (result != AdService.AdResult.i && result != AdService.AdResult.e) {
			// no final result yet, poll again while the scene is still shown
			if (scene.app.getScreen() == scene) {
				com.badlogic.gdx.utils.ak.a(new AdWaitTask(scene), 0.2f);
			}
		} else {
			scene.game.assets.session.showMessage("try-styles-adcanceled", true);
			for (int i = 0; i < scene.styleButtons.length; i++) {
				if (scene.styleButtons[i] != null)
					scene.game.uiFactory.setButtonChecked(scene.styleButtons[i], false);
			}
		}
	}
}
