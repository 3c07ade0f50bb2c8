/*
 * Base screen for one SceneType; it draws the shared app.stage and handles back navigation. The
 * constructor wraps the stage and this object in an i and passes it to Gdx.input. The back,
 * backspace and menu keys, or a tap on the optional menu button, reach goBack only after activate
 * has run, and only once per screen, because of exiting. The a() override releases this scene's
 * texture pack and its region entries unless the current assets scene shares that pack.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.i;
import com.badlogic.gdx.j;
import com.badlogic.gdx.n;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.utils.t;

import java.util.Iterator;

class SceneScreen implements j, n {
	enum SceneType {
		SCENE_LOAD, SCENE_MENU, SCENE_GAME, SCENE_HIGHSCORE, SCENE_CHECKSCORES, SCENE_OPTIONS, SCENE_CREDITS, SCENE_PURCHASE, SCENE_STYLES, SCENE_TIPS, SCENE_TRYSTYLES, SCENE_CONSENT, SCENE_INSTERSTITIAL
	}

	e menuButton;
	final Game2 game = Game2.getInstance();
	Runnable backAction = new Runnable() {

		@Override
		public final void run() {
			goBack();
		}
	};
	final AbstractGame app;
	final SceneType scene;
	private boolean ready;
	boolean exiting;

	SceneScreen(AbstractGame app, SceneType scene) {
		this.app = app;
		this.scene = scene;

		ready = false;
		exiting = false;

		stage = app.stage;

		i input = new i(stage);
		input.a.a(this);
		Gdx.input.a(input);
	}

	final h stage;

	/**
	 * Until this runs, back-key presses are consumed but ignored.
	 */
	void activate() {
		ready = true;
	}

	/**
	 * The game scene gets a margin-sized button at the theme position. Other scenes get a
	 * unit-sized button at bottomPadding, flush with the right edge of the short-side area centred
	 * on the width.
	 */
	final void addMenuButton() {
		if (scene == SceneType.SCENE_GAME) {
			menuButton = game.uiFactory.createButtonWithIcon("button_menu", game.theme.margin);
			menuButton.a(game.theme.menuButtonPos.d,
					game.theme.menuButtonPos.e, game.theme.margin, game.theme.margin);
		} else {
			menuButton = game.uiFactory.createButtonWithIcon("button_menu", game.theme.unit);
			// align right
			menuButton.a(game.width / 2.0f + game.shortSide / 2.0f
							- game.theme.unit, game.bottomPadding,
					game.theme.unit, game.theme.unit);
		}
		menuButton.c(1);
		menuButton.a(new g() {
			@Override
			public final boolean a(f event,
										float x, float y, int pointer, int button) {
				// same as pressing the back key
				SceneScreen.this.b(4);
				return true;
			}
		});
		stage.a(menuButton);
	}

	void goBack() {
		if (scene == SceneType.SCENE_MENU || scene == SceneType.SCENE_LOAD) {
			Gdx.app.exit();
		} else {
			app.fadeOut(SceneType.SCENE_MENU);
		}

	}

	@Override
	public void a(float f) {
		if (stage == null) {
			return;
		}

		// A null stage skips the frame; otherwise the frame is cleared to opaque black before the
		// stage calls.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// clear the color buffer
		Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

		stage.a(f);
		stage.a();
	}

	@Override
	public final boolean a(int x, int y) {
		return false;
	}

	@Override
	public final void b(int width, int height) {
		if (stage == null) {
			return;
		}
		stage.b.a(width, height);
	}

	@Override
	public final void a() {
		if (game.assets == null) {
			return;
		}
		GameAssets us = game.assets;
		SceneType sceneType = scene;
		// Unloads when the scene types match, when either scene has no sceneAssets entry, or when
		// their packs differ. So the pack is kept only when a different scene using the same pack
		// is current.
		if (sceneType == us.sceneType
				|| !GameAssets.sceneAssets.c(sceneType)
				|| !GameAssets.sceneAssets.c(us.sceneType)
				|| GameAssets.sceneAssets
				.a(sceneType) != GameAssets.sceneAssets.a(us.sceneType)) {
			GameAssets nextScene = us;
			// assets can be null
			if (nextScene.assets != null) {
				if (GameAssets.sceneAssets
						.c(sceneType)) {
					// unload textures
					TextureManager.TexturePack texturePack = GameAssets.sceneAssets
							.a(sceneType);
					nextScene.assets.b(nextScene.resources
							.getPackPath(texturePack));
					nextScene.assets.b();
					TextureManager textureManager = nextScene.resources;
					String tP = texturePack.toString();

					t textureRegions = textureManager.textureRegions;
					String key;
					Iterator iter = textureRegions
							.b();
					t.b entry;

					while (iter.hasNext()) {
						entry = (t.b) iter.next();
						key = (String) entry.a;
						// Removes keys that begin with the pack name. Example: with pack name X,
						// key X_icon is removed and key Y_X stays.
						if (key.indexOf(tP) == 0) {
							iter.remove();
						}
					}

					t regionCache = textureManager.regionCache;

					iter = regionCache.b();

					while (iter.hasNext()) {
						entry = (t.b) iter.next();
						key = (String) entry.a;
						if (key.indexOf(tP) == 0) {
							iter.remove();
						}
					}
				}
			}
		}
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public final boolean b(int keycode) {
		//back button 'escape' is 4, backspace is 67, menu is 82
		if (keycode == 4 || keycode == 67
				|| keycode == 82) {
			if (!exiting) {
				//only handle back event if screen is ready
				if (ready) {
					if (menuButton != null) {
						menuButton.e = com.badlogic.gdx.f.a.i.b;
					}
					// Set before goBack so that a second key press during the fade does nothing.
					exiting = true;
					goBack();
				}

			}
		}
		return true;
	}

	@Override
	public boolean a(int keycode) {
		return true;
	}

	@Override
	public final boolean c(int amount) {
		return false;
	}

	@Override
	public final boolean a(char character) {
		return true;
	}
}
