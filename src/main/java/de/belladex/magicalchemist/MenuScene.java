/*
 * Base for the main menu scene: subclasses supply the buttons through createButton, and this class
 * adds shared button feedback, shows at most one pending hint per run of tutorialHintRunner, and
 * leaves for another scene after a short delay. Button listeners call startTransition with a
 * MenuAction id; the transitioning flag lets only the first call through and also makes
 * tutorialHintRunner return early. hasSavedGame is read once in the constructor from
 * settings.progress. It decides whether the play button continues or starts fresh, and whether the
 * NEWGAME hint can be chosen.
 */
package de.belladex.magicalchemist;

abstract class MenuScene extends SceneScreen
{
	/**
	 * Plain int ids that startTransition switches on; any int outside them falls to its default
	 * branch, which returns without a fade.
	 */
	static final class MenuAction
	{
		public static final int OPTIONS = 1;
		public static final int HIGHSCORE = 2;
		public static final int CREDITS = 3;
		public static final int TUTORIAL = 4;
		public static final int NEW_GAME = 5;
		public static final int CONTINUE = 6;
		public static final int STYLES = 7;
		public static final int TIPS = 8;
		public static final int PURCHASE = 9;
		private static final int[] allIds = { OPTIONS, HIGHSCORE, CREDITS, TUTORIAL, NEW_GAME, CONTINUE, STYLES, TIPS, PURCHASE };
		
		/**
		 * Returns a fresh copy on each call, so a caller that edits the array cannot change
		 * allIds.
		 */
		public static int[] values()
		{
			return allIds.clone();
		}
		
		protected MenuAction()
		{
		}
	}
	/**
	 * Set by the first startTransition call; while it is true, later startTransition calls and
	 * tutorialHintRunner return at once.
	 */
	boolean transitioning;
	com.badlogic.gdx.f.a.e newGameButton;
	com.badlogic.gdx.f.a.e highscoreButton;
	com.badlogic.gdx.f.a.e tutorialButton;
	com.badlogic.gdx.f.a.e tipsButton;
	com.badlogic.gdx.f.a.e optionsButton;
	com.badlogic.gdx.f.a.e creditsButton;
	com.badlogic.gdx.f.a.e stylesButton;
	com.badlogic.gdx.f.a.e adsButton;
	com.badlogic.gdx.f.a.e headlineGroup;
	com.badlogic.gdx.f.a.b.f idleAnimation;
	EmitterActor tutorialPopup;
	EmitterActor secondaryPopup;
	/**
	 * Picks the first hint in the order TUTORIAL, NEWGAME, OPTIONS, CREDITS, STYLES, ADS for which
	 * settings.hints.a returns false; NEWGAME is only eligible when hasSavedGame is set. centerX
	 * and showY hold the point the hand is placed against, and the chosen hint is passed to
	 * hints.a(hint, true) at the end.
	 */
	final Runnable tutorialHintRunner = new Runnable() {
		@Override
		public final void run() {
			if (MenuScene.this.transitioning) {
				return;
			}
			// TUTORIAL and NEWGAME keep this x of half of game.width; the other branches replace
			// it with a value taken from their own button's h_3 and j.
			float centerX = MenuScene.this.game.width / 2.0F;
			float textY = 0.0F;
			float showY = 0;
			GameData.Hint hint = null;
			if (!MenuScene.this.game.settings.hints.a(GameData.Hint.TUTORIAL)) {
				hint = GameData.Hint.TUTORIAL;
				// Example: a tutorialButton with i_2 300 and k_2 40 gives showY = 300 + 40 / 10 =
				// 304.
				showY = MenuScene.this.tutorialButton.i_2 + MenuScene.this.tutorialButton.k_2 / 10.0F;
			} else if ((!MenuScene.this.game.settings.hints.a(GameData.Hint.NEWGAME)) && (MenuScene.this.hasSavedGame)) {
				hint = GameData.Hint.NEWGAME;
				showY = MenuScene.this.newGameButton.i_2 + MenuScene.this.newGameButton.k_2 / 10.0F;
			} else if (!MenuScene.this.game.settings.hints.a(GameData.Hint.OPTIONS)) {
				hint = GameData.Hint.OPTIONS;
				centerX = MenuScene.this.optionsButton.h_3 + MenuScene.this.optionsButton.j / 2.0F;
				showY = MenuScene.this.optionsButton.i_2 + MenuScene.this.optionsButton.k_2 * 1.4F;
			} else if (!MenuScene.this.game.settings.hints.a(GameData.Hint.CREDITS)) {
				hint = GameData.Hint.CREDITS;
				centerX = MenuScene.this.creditsButton.h_3 + MenuScene.this.creditsButton.j;
				showY = MenuScene.this.creditsButton.i_2 + MenuScene.this.optionsButton.k_2 * 1.4F;
			} else if (!MenuScene.this.game.settings.hints.a(GameData.Hint.STYLES)) {
				hint = GameData.Hint.STYLES;
				centerX = MenuScene.this.stylesButton.h_3 + MenuScene.this.stylesButton.j / 2.0F;
				showY = MenuScene.this.stylesButton.i_2 + MenuScene.this.stylesButton.k_2 * 1.4F;
			} else if (!MenuScene.this.game.settings.hints.a(GameData.Hint.ADS)) {
				hint = GameData.Hint.ADS;
				centerX = MenuScene.this.adsButton.h_3 + MenuScene.this.adsButton.j / 2.0F;
				showY = MenuScene.this.adsButton.i_2 + MenuScene.this.adsButton.k_2 * 1.4F;
			}
			// If every check above passes, hint stays null and nothing is shown or recorded.
			if (hint != null) {
				MessageDialog tutorial = MenuScene.this.game.assets.session;
				// pointing hand placed just above the button the hint is about
				tutorial.hand = new com.badlogic.gdx.f.a.b.f(tutorial.gameData.assets.getRegion("tutorialhand"));
				// The hand is sized and placed before both switches because they read its i_2, k_2
				// and p.
				tutorial.hand.c(tutorial.gameData.theme.unit / 1.5F, tutorial.gameData.theme.unit / 1.5F);
				tutorial.hand.a(centerX - tutorial.hand.j / 2.0F, showY - tutorial.hand.k_2);
				tutorial.hand.e = com.badlogic.gdx.f.a.i.b;
				tutorial.hand.c(1);
				// platformId is used as a 1-based index, so it must lie between 1 and the length
				// of layoutTypes or the lookup throws ArrayIndexOutOfBoundsException. A table
				// value of 1 calls g(0), values 2, 3 and 5 call g(-45), and any other value leaves
				// the hand as it is.
				switch (TutorialSwitchMaps.layoutTypes[AbstractGame.platformId - 1]) {
				case 1:
					tutorial.hand.g(0.0F);
					break;
				case 2:
				case 3:
				case 5:
					tutorial.hand.g(-45.0F);
					break;
				default:
					break;
				}
				// Indexed by the hint's ordinal. Values 1 and 2 make textY less than the hand's
				// i_2; values 3 to 6 add 180 or 135 to p and make textY greater. Example with i_2
				// 200 and k_2 40: value 1 gives 200 - 60 = 140, value 5 gives 200 + 60 = 260. Any
				// other value leaves textY at 0.
				switch (TutorialSwitchMaps.hints[hint.ordinal()]) {
				case 1:
				case 2:
					textY = tutorial.hand.i_2 - tutorial.hand.k_2 * 1.5F;
					break;
				case 3:
					tutorial.hand.g(tutorial.hand.p + 180.0F);
					textY = tutorial.hand.i_2 + tutorial.hand.k_2;
					break;
				case 4:
					tutorial.hand.g(tutorial.hand.p + 135.0F);
					textY = tutorial.hand.i_2 + tutorial.hand.k_2;
					break;
				case 5:
					tutorial.hand.g(tutorial.hand.p + 180.0F);
					textY = tutorial.hand.i_2 + tutorial.hand.k_2 * 1.5F;
					break;
				case 6:
					tutorial.hand.g(tutorial.hand.p + 180.0F);
					textY = tutorial.hand.i_2 + tutorial.hand.k_2;
					break;
				default:
					break;
				}
				// The key comes from the enum name, so Hint.OPTIONS gives "hint_options".
				tutorial.showMessageAt("hint_" + hint.toString().toLowerCase(), textY, false, true);
				tutorial.currentScene.stage.a(tutorial.hand);
				// let the hand bob up and down endlessly
				tutorial.hand.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(
						com.badlogic.gdx.f.a.a.a.a(tutorial.hand.h_3, tutorial.hand.i_2 + tutorial.gameData.unitSize, 0.6F, com.badlogic.gdx.math.f.x),
						com.badlogic.gdx.f.a.a.a.a(tutorial.hand.h_3, tutorial.hand.i_2, 0.6F, com.badlogic.gdx.math.f.x))));
				// Reached only on the path where a hint was chosen and its message shown.
				MenuScene.this.game.settings.hints.a(hint, true);
			}
		}
	};
	/**
	 * Computed once in the constructor; when startTransition later clears settings.progress, this
	 * field is not updated.
	 */
	boolean hasSavedGame;

	/**
	 * Attaches the shared session dialog to this scene, sets hasSavedGame when settings.progress
	 * is non-empty, and clears tutorialActive, which the TUTORIAL action sets again.
	 */
	MenuScene(AbstractGame app)
	{
		super(app, SceneScreen.SceneType.SCENE_MENU);
		game.assets.session.attachToScene(this);
		this.hasSavedGame = (!game.settings.progress.isEmpty());
		game.tutorialActive = false;
	}

	abstract void playIntro(boolean fullIntro);

	abstract com.badlogic.gdx.f.a.e createButton(String paramString);

	/**
	 * Wraps the subclass's createButton result: it calls c(1) and a(false) and sets e, then adds a
	 * listener whose b runs two b steps, 1.1 and then 1.0, on the "buttonbackground" child and
	 * plays the click sound. Callers attach their own action listener on top of this one.
	 */
	final com.badlogic.gdx.f.a.e createMenuButton(String title)
	{
		// Buttons start hidden; the menu shows them once they are placed.
		final com.badlogic.gdx.f.a.e button = createButton(title);
		button.c(1);
		button.a(false);
		button.e = com.badlogic.gdx.f.a.i.a;
		button.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action) {
				button.a("buttonbackground").a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(1.1F, 1.1F, 0.2F, null),com.badlogic.gdx.f.a.a.a.b(1.0F, 1.0F, 0.2F, null)));
				MenuScene.this.game.assets.playClickSound();
			}
			
			@Override
			public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action) {
				return true;
			}
			
		});
		return button;
	}
	
	/**
	 * Calls b on the emitter of each popup that exists before SceneScreen.goBack; either popup may
	 * still be null here.
	 */
	@Override
	final void goBack()
	{
		if (this.tutorialPopup != null) {
			this.tutorialPopup.emitter.b();
		}
		if (this.secondaryPopup != null) {
			this.secondaryPopup.emitter.b();
		}
		super.goBack();
	}
	
	// runs the chosen menu action after a short delay, only once per menu
	final void startTransition(final int action)
	{
		// A second call, such as a click arriving after PlayButtonListener's delayed NEW_GAME, is
		// dropped here.
		if (!this.transitioning)
		{
			this.transitioning = true;
			
			this.stage.a(com.badlogic.gdx.f.a.a.a.a(0.2F, com.badlogic.gdx.f.a.a.a.a(new Runnable()
			{
				@Override
				public final void run()
				{
					// NEW_GAME, CONTINUE and TUTORIAL break out to the SCENE_GAME fade below;
					// every other known id fades to its own scene and returns. An unknown id
					// returns without fading, yet transitioning stays true.
					switch (action)
					{
					case MenuAction.NEW_GAME:
						// An empty progress string is the state the constructor treats as no saved
						// game; CONTINUE leaves progress untouched.
						MenuScene.this.game.settings.progress = "";
						break;
					case MenuAction.CONTINUE: 
						break;
					case MenuAction.TUTORIAL:
						// The tutorial also clears progress, turns tipsEnabled off and hintsOn on,
						// calls setLevel(0) and sets tutorialActive, which the constructor clears
						// on the next menu.
						MenuScene.this.game.settings.progress = "";
						MenuScene.this.game.settings.tipsEnabled = false;
						MenuScene.this.game.settings.hintsOn = true;
						MenuScene.this.game.assets.setLevel(0);
						MenuScene.this.game.tutorialActive = true;
						break;
					case MenuAction.OPTIONS: 
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_OPTIONS); 
						return;
					case MenuAction.HIGHSCORE: 
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_HIGHSCORE); 
						return;
					case MenuAction.CREDITS: 
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_CREDITS); 
						return;
					case MenuAction.PURCHASE:
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_PURCHASE); 
						return;
					case MenuAction.STYLES:
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_STYLES); 
						return;
					case MenuAction.TIPS:
						MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_TIPS); 
						return;
					default:
						return;
					}
					MenuScene.this.app.fadeOut(SceneScreen.SceneType.SCENE_GAME);
				}
			})));
		}
	}
}
