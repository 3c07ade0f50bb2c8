/*
 * Shows a rotating house ad in a strip along the bottom of a game scene, used until the ad service
 * reports a real banner. The constructor chooses the ad names for the current size class, shuffles
 * them, builds the image widget and shows the first ad. Calling scheduleNextAd advances to the
 * next ad and queues a stage action that calls it again after 20 seconds, so the rotation keeps
 * itself going. showAd swaps the region and sizes and positions the widget. Tapping the widget
 * opens a link looked up from the name of the ad currently shown.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import static de.belladex.magicalchemist.AbstractGame.SceneKind.*;

final class AdRotator {
	private final Game2 game = Game2.getInstance();
	GameScene screen;
	/**
	 * Position in adNames of the ad currently displayed; the touch listener reads it to choose the
	 * link, so it must stay in step with showAd.
	 */
	int index;
	Array<String> adNames;

	AnimatedImage adWidget;

	/**
	 * Each call adds its own delayed action, so a second call while a cycle is running starts a
	 * second, independent chain.
	 */
	void scheduleNextAd() {
		game.adService.showBanner();
		// a real banner replaces the house ads and stops the rotation
		if (game.adService.isBannerLoaded()) {
			adWidget.setVisible(false);
		} else {
			index++;
			if (index >= adNames.b)
				index = 0;
			showAd(index);
			screen.stage.addAction(Actions.sequence(Actions.delay(20), Actions.run(new Runnable() {

				@Override
				public void run() {
					scheduleNextAd();
				}
			})));
		}
	}

	AdRotator(GameScene screen) {
		this.screen = screen;
		index = 0;
		String[] adNames = null;
		// Every size class lists eight names; the lists differ only in which seasonal or own-game
		// ads they leave out.
		switch (AbstractGame.platformId) {
		case SIZE_SMALL:
			adNames = new String[] { "ad-shuffle", "ad-springtime", "ad-xmas",
					"ad-halloween", "ad-animalkingdom", "ad-mindsensus",
					"ad-underthesea", "ad-z101" };
			break;
		case SIZE_XLARGE:
			adNames = new String[] { "ad-shuffle", "ad-magicalchemist",
					"ad-springtime", "ad-xmas", "ad-animalkingdom",
					"ad-mindsensus", "ad-underthesea", "ad-z101" };
			break;

		case SIZE_MEDIUM:
			adNames = new String[] { "ad-shuffle", "ad-magicalchemist",
					"ad-springtime", "ad-halloween", "ad-animalkingdom",
					"ad-mindsensus", "ad-underthesea", "ad-z101" };
			break;
		case SIZE_LARGE:
			adNames = new String[] { "ad-shuffle", "ad-magicalchemist",
					"ad-xmas", "ad-halloween", "ad-animalkingdom",
					"ad-mindsensus", "ad-underthesea", "ad-z101" };
			break;
		case SIZE_XXLARGE:
			adNames = new String[] { "ad-shuffle", "ad-magicalchemist",
					"ad-springtime", "ad-xmas", "ad-halloween",
					"ad-animalkingdom", "ad-mindsensus", "ad-z101" };
			break;
		}
		this.adNames = new Array<String>(adNames);
		// Shuffling gives each session a random first ad; index 0 and get(0) both refer to that
		// shuffled first entry.
		this.adNames.shuffle();
		adWidget = new AnimatedImage(game.assets.getRegion(this.adNames.get(0)));
		adWidget.setScaling(Scaling.fit);
		showAd(index);
		adWidget.setVisible(true);
		adWidget.setTouchable(Touchable.enabled);
		adWidget.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Non-mobile platforms are folded into Desktop so the lookup key takes one of
				// three forms, such as "ad-xmas-Android", "ad-xmas-iOS" or "ad-xmas-Desktop".
				Application.ApplicationType platform = Gdx.app.getType();
				if (platform != Application.ApplicationType.Android && platform != Application.ApplicationType.iOS)
					platform = Application.ApplicationType.Desktop;
				Gdx.net.openURI(game.strings.get(AdRotator.this.adNames.get(AdRotator.this.index)
						+ "-" + platform.toString()));
				return true;
			}
		});
	}

	private void showAd(int index) {
		TextureAtlas.AtlasRegion adRegion = (TextureAtlas.AtlasRegion) game.assets.getRegion(adNames.get(index));
		adWidget.setRegion(adRegion);
		// A region packed rotated in the atlas is turned back by -90 degrees.
		adWidget.setRotation(adRegion.rotate ? -90f : 0);
		adWidget.h();
		// The strip defaults to an eighth of the game width, for example 60 for a width of 480; a
		// reported banner height above 30 replaces it, so the house ad fills the same strip a
		// banner would.
		float adWidgetHeight = game.width / 8f;
		if (game.adService.getBannerHeight() > 30)
			adWidgetHeight = game.adService.getBannerHeight();
		if (!adRegion.rotate) {
			adWidget.setSize(game.width, adWidgetHeight);
			adWidget.setOrigin(4);
			adWidget.setPosition(game.width / 2f - adWidget.getWidth() / 2f, game.bottomPadding);
		} else {
			// rotated regions are turned upright around their bottom centre
			adWidget.setSize(adWidgetHeight, game.width);
			adWidget.setOrigin(4);
			// The width and height are swapped here, so the offsets use both; with a width of 480
			// and a strip of 60 the widget is 60 by 480, x is 240 - 240 - 30 = -30 and y is 240
			// plus bottomPadding.
			adWidget.setPosition(
					game.width / 2f - adWidget.getHeight() / 2f - adWidget.getWidth() / 2f,
					adWidget.getWidth() / 2f + game.bottomPadding);
		}

	}
}
