/*
 * Android activity that hosts the game. It puts the game view in a RelativeLayout shared with the
 * ad controller and pauses and resumes the controller's banner and rewarded ads along with the
 * activity. On destroy it tears down the ads, calls h.c() and clears the game's app field, and it
 * swallows the back key.
 */
package de.belladex.magicalchemist.android;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.pay.h;

import de.belladex.magicalchemist.Game2;
import de.belladex.magicalchemist.PurchaseHelper;

public class AndroidLauncher extends AndroidApplication {
	private AdMobController adController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final com.badlogic.gdx.backends.android.b config = new com.badlogic.gdx.backends.android.b();
		config.h = false;
		config.j = false;
		config.o = true;
		config.n = true;
		final RelativeLayout layout = new RelativeLayout(this);
		// The controller is created first because GameBootstrap.createGame takes it.
		adController = new AdMobController(this, getWindowManager(), layout, "YOUR_ADMOB_APP_ID",
			"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2",
			"YOUR_AD_UNIT_ID_3");
		View gameView = initializeForView(GameBootstrap.createGame(adController), config);
		layout.addView(gameView);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		// Ads are paused before the base pause and resumed after the base resume.
		if (adController.bannerView != null) {
			adController.bannerView.pause();
		}
		if (adController.rewardedVideoAd != null) {
			adController.rewardedVideoAd.pause(this);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adController.bannerView != null) {
			adController.bannerView.resume();
		}
		if (adController.rewardedVideoAd != null) {
			adController.rewardedVideoAd.resume(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (adController != null) {
			adController.destroyAds();
			adController = null;
		}
		if (Game2.getInstance().app != null) {
			PurchaseHelper helper = Game2.getInstance().app;
			h.c();
			Game2.getInstance().app = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Returning true marks the back key as handled, so the activity skips its default back
			// action; other keys return false.
			case KeyEvent.KEYCODE_BACK:
				if (adController.bannerView != null) {
					adController.bannerView.clearFocus();
				}
				return true;
			default:
				return false;
		}
	}
}
