/*
 * Builds the shared game state from the injected services, then in a() loads settings once,
 * derives layout scale and asset suffix from the screen size, and requests the first scene. Scene
 * changes run in stages. requestScene queues the scene's texture pack and sets gameData.paused,
 * b() polls loading each frame until paused clears, and a task then posts changeScene on the app
 * thread. changeScene builds the new screen, gating game starts by play count, consent state and
 * the ADFREE product. Subclasses supply the fades, menu and game screens, and d() releases stages
 * and asset holders.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e_2;

public abstract class AbstractGame extends e_2 {
    /**
     * Static and overwritten by every constructor call, so the last created game sets it for all
     * code; MainGame passes SceneKind.SIZE_MEDIUM, which is 2.
     */
    public static int platformId;
    /** The shared game manager. */
    final public Game2 gameData = Game2.getInstance();
    com.badlogic.gdx.f.a.h stage, overlayStage;

    /**
     * Ends the fade-in sequences built by subclasses: it clears fading, then casts the inherited
     * a_4 to SceneScreen and calls activate, so a_4 must hold a SceneScreen by then or the cast
     * throws.
     */
    final Runnable onFadeComplete = new Runnable() {
        @Override
        public final void run() {
            fading = false;
            ((SceneScreen) a_4).activate();
        }
    };
    
    /**
     * Only fills gameData from the injected services; settings are not read from storage until a()
     * runs. A code like "FRA" becomes both language and country unchanged.
     */
    AbstractGame(int platformId, Localizer billing, NameProvider nameProvider, AdService adService) {
        AbstractGame.platformId = platformId;
        
        // Init game manager
        gameData.settings = new GameData();
        gameData.settings.billing = billing;
        String country = nameProvider.getCountryCode();
        gameData.settings.language = country;
        gameData.settings.country = country;
        // "AUT" and "CHE" share the "DEU" language setting, but country keeps the reported code, so
        // only country tells them apart.
        if (country.equals("AUT") || country.equals("CHE")) gameData.settings.language = "DEU";
        // Copies the adjusted language, not the raw code, so on an "AUT" device deviceCountry is
        // "DEU".
        gameData.settings.deviceCountry = gameData.settings.language;
        gameData.strings = Localization.InstanceHolder.instance;
        gameData.menus = new EmojiLabelBuilder();
        gameData.account = new AccountManager();
        gameData.adService = adService;
        gameData.appliedRotation = 0;
        gameData.tutorialActive = false;
        gameData.paused = false;
        // -1 is the value changeScene requires before it will show the interstitial.
        gameData.lastStyle = -1;
        
        fading = false;
    }

    public static final class SceneKind {
        public static final int SIZE_SMALL = 1;
        public static final int SIZE_MEDIUM = 2;
        public static final int SIZE_LARGE = 3;
        public static final int SIZE_XLARGE = 4;
        public static final int SIZE_XXLARGE = 5;

        protected SceneKind() {
        }

        private static final int[] allValues = { SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE, SIZE_XLARGE, SIZE_XXLARGE };
        /**
         * Hands out a clone, so a caller changing the array cannot alter allValues.
         */
        public static int[] values() { return allValues.clone(); }
    }

    /**
     * Set from the start of a fade until onFadeComplete; b() only uses overlayStage while this is
     * true, so it must not be true while overlayStage is null.
     */
    boolean fading;

    @Override
    public void a() {
        Gdx.input.f();

        // A null preferences marks settings as not loaded yet, so loading settings and strings and
        // restoring rotation happen once.
        if (gameData.settings.preferences == null) {
            gameData.settings.load();
            gameData.strings.load(gameData.settings.language);
            // A stored non-zero rotation is copied into appliedRotation before rotateScreen(0) is
            // called.
            if (gameData.settings.screenRotation != 0) {
                gameData.appliedRotation = gameData.settings.screenRotation;
                gameData.rotateScreen(0);
            }
        }
        if (gameData.app != null) {
            gameData.app.onInit();
        }
        if (Gdx.app.getType() == Application.a.iOS) {
            AdService adService = gameData.adService;
        }
        
        // Create the Stage.
        stage = new com.badlogic.gdx.f.a.h(new com.badlogic.gdx.utils.b.b());

        Gdx.app.getType();
        Application.ApplicationType desktopType = Application.a.Desktop;
        // Screen insets (top, bottom)
        gameData.topPadding = gameData.adService.getOffsets()[0];
        gameData.bottomPadding = gameData.adService.getOffsets()[1];
        // Units as needed for the layout
        int width = Gdx.graphics.b();
        int height = Gdx.graphics.c();
        // extraSpace is the smaller ratio to the 640x960 base: 1080x1920 gives 1.6875 and 2.0, so
        // 1.6875.
        float widthFactor = width / 640.0F;
        float heightFactor = height / 960.0F;
        gameData.extraSpace = widthFactor < heightFactor ? widthFactor : heightFactor;
        // Default asset resolution
        gameData.resolutionSuffix = "-std";
        // Either side at or below 720, or WebGL, selects "-720": 720x1280 gets "-720", 1080x1920
        // keeps "-std". The suffix is set before initAtlas, recalculateLayout and loadCurrentFont
        // run.
        if (width <= 720 || height <= 720 || Gdx.app.getType() == Application.a.WebGL) {
            gameData.resolutionSuffix = "-720";
        }

        gameData.assets.initAtlas();
        gameData.recalculateLayout(width, height);
        gameData.assets.loadCurrentFont();

        // Enter first scene
        requestScene(SceneScreen.SceneType.SCENE_LOAD);
    }

    @Override
    public void b() {
        super.b();

        if (fading) {
            overlayStage.a(Gdx.graphics.f());
            overlayStage.a();
        }
        // While a scene's assets load, paused is true; each frame calls updateLoading and clears
        // paused once it returns true, which lets the task queued in requestScene go on.
        if (gameData.paused) {
            if (gameData.assets.updateLoading()) {
                gameData.paused = false;
            }
        }
    }

    // Queues the assets of a scene and switches to it once they are loaded.
    final void requestScene(final SceneScreen.SceneType newScene) {
        GameAssets assets = gameData.assets;
        assets.sceneType = newScene;
        boolean loading;
        // Only scenes with an entry in GameAssets.sceneAssets queue a pack and wait; for the rest
        // paused stays false and the switch goes ahead on the task's first run. SCENE_LOAD also
        // calls assets.assets.b() right after queueing.
        if (GameAssets.sceneAssets.c(newScene)) {
            TextureManager.TexturePack entry = GameAssets.sceneAssets.a(newScene);
            assets.assets.b(assets.resources.getPackPath(entry), com.badlogic.gdx.graphics.g2d.n.class);
            if (newScene == SceneScreen.SceneType.SCENE_LOAD) {
                assets.assets.b();
            }
            loading = true;
        } else {
            loading = false;
        }
        gameData.paused = loading;
        // The task checks paused on each run; the started flag posts changeScene once even if run
        // is called again. animate is false only for SCENE_LOAD.
        com.badlogic.gdx.utils.ak.a(new com.badlogic.gdx.utils.ak.a() {
            boolean started = false;

            @Override
            public final void run() {
                if (!gameData.paused && !started) {
                    started = true;
                    a();
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public final void run() {
                            changeScene(newScene, newScene != SceneScreen.SceneType.SCENE_LOAD);
                        }
                    });
                }
            }
        });
    }

    /**
     * Lets an action sequence end in a scene request: run posts requestScene for the stored type
     * through Gdx.app.postRunnable instead of calling it inside the action.
     */
    final class SceneSwitcher implements Runnable {
        final SceneScreen.SceneType sceneType;
        
        SceneSwitcher(SceneScreen.SceneType sceneType) {
            this.sceneType = sceneType;
        }
        
        @Override
        public final void run() {
            Gdx.app.postRunnable(new Runnable() {
                
                @Override
                public final void run() {
                    // Request the scene on the GL thread
                    requestScene(sceneType);
                }
            });
        }
    };

    // Activates a scene by its kind
    final void changeScene(SceneScreen.SceneType newScene, boolean animate) {
        // stage.b() and a() on the previous screen are called before the new screen is built; the
        // previous screen's type is kept for the menu case.
        if (stage != null) stage.b();
        
        SceneScreen.SceneType oldScene = null;
        if (a_4 != null) {
            SceneScreen oldSceneScreen = (SceneScreen) a_4;
            oldScene = oldSceneScreen.scene;
            a_4.a();
        }
        
        switch (newScene) {
            case SCENE_GAME:
                // The play counting and the consent and interstitial gates apply only without the
                // ADFREE product. With it the game goes straight to showGame.
                if (!gameData.settings.styles.isOwned(StyleManager.ProductId.ADFREE)) {
                    // Each game start counts once. With the account state NOT_SET and a count
                    // above 1, the consent scene is shown every time and the interstitial check is
                    // skipped.
                    gameData.settings.playCount += 1;
                    if (gameData.account.getState() == AccountManager.AccountState.NOT_SET &&
                        gameData.settings.playCount > 1)
                    {
                        // Show the consent scene and jump to the game afterwards
                        ConsentScene.target = ConsentScene.ConsentTarget.TO_GAME;
                        showConsentScreen();
                        break;
                    }
                    // Trace, account set and lastStyle -1: counts 1 to 4 go to the game, 5 shows
                    // the ad and resets to 2, so 3 and 4 play and 5 shows it again, every third
                    // start. iOS resets to 1, every fourth.
                    if (gameData.settings.playCount > 4 && gameData.lastStyle == -1) {
                        gameData.settings.playCount =
                                Gdx.app.getType() != Application.a.iOS ?
                                        2 : 1;
                        showInterstitialAd();
                        break;
                    }
                }
                showGame();
                break;
            case SCENE_CREDITS:
                a(new CreditsScene(this));
                break;
            case SCENE_HIGHSCORE:
                a(new HighscoreScene(this));
                break;
            case SCENE_CHECKSCORES:
                a(new CheckScoresScene(this));
                break;
            case SCENE_OPTIONS:
                a(new OptionsScene(this));
                break;
            case SCENE_PURCHASE:
                a(new PurchaseScene(this));
                break;
            case SCENE_STYLES:
                a(new StyleSelectScene(this));
                break;
            case SCENE_TRYSTYLES:
                a(new TryStylesScene(this));
                break;
            case SCENE_TIPS:
                a(new TipsScene(this));
                break;
            case SCENE_CONSENT:
                showConsentScreen();
                break;
            case SCENE_LOAD:
                showLoadScene();
                break;
            case SCENE_INSTERSTITIAL:
                showInterstitialAd();
                break;
            default:
                // Any scene not listed opens the menu, which is told whether the previous
                // screen was the load scene.
                showMenu(oldScene == SceneScreen.SceneType.SCENE_LOAD);
                break;
        }
        
        // Fade in the new scene.
        if (animate) fadeIn(newScene);
    }

    abstract void fadeOut(SceneScreen.SceneType sceneType);
    abstract void fadeIn(SceneScreen.SceneType sceneType);
    abstract void showMenu(boolean fromLoadingScene);
    abstract void showGame();
    /**
     * Default load screen; MainGame replaces it with LoadFinishScene.
     */
    void showLoadScene() {
        a(new LoadScene(this));
    }
    private void showInterstitialAd() { a(new InterstitialScene(this)); }
    private void showConsentScreen() { a(new ConsentScene(this)); }

    @Override
    public void c() {
        // Settings are saved before the superclass c() runs; without settings nothing is saved.
        if (gameData.settings != null) {
            gameData.settings.save();
        }
        super.c();
    }

    @Override
    public void d() {
        // Each holder is null-checked, released and nulled, so a repeat call, or one before a(),
        // skips it.
        super.d();
        if (overlayStage != null) {
            overlayStage.c();
            overlayStage = null;
        }
        if (stage != null) {
            stage.c();
            stage = null;
        }
        if (gameData.assets != null) {
            GameAssets assets = gameData.assets;
            if (assets.atlas != null) {
                assets.atlas.c();
                assets.atlas = null;
            }
            if (assets.assets != null) {
                assets.assets.c();
                assets.assets = null;
            }
        }
    }
}
