/*
 * Concrete game wired with the medium size constant, XmasAssets and XmasUiFactory, set in the
 * constructor so they exist before AbstractGame.a() lays out and requests the first scene. It
 * supplies the load, menu and game screens and the stage action sequences behind fadeOut and
 * fadeIn.
 */
package de.belladex.magicalchemist;

public final class MainGame extends AbstractGame {
    public MainGame(Localizer billing, NameProvider nameProvider, AdService adService) {
        super(SceneKind.SIZE_MEDIUM, billing, nameProvider, adService);
        gameData.assets = new XmasAssets();
        gameData.uiFactory = new XmasUiFactory();
    }
    
    @Override
    public final void a() {
        super.a();
        // theme is set only after super.a(), so it is still unset while a() loads assets and
        // requests the load scene.
        gameData.theme = new ExtendedHudLayout();
    }
    
    
    @Override
    final void showLoadScene() {
        a(new LoadFinishScene(this));
    }
    
    @Override
    final void showMenu(boolean fromLoadingScene) {
        a(new MainMenuScreen2(this, fromLoadingScene));
    }

    @Override
    final void showGame() {
        a(new PlayScene(this));
    }
    
    @Override
    final void fadeOut(SceneScreen.SceneType sceneType) {
        // Fade out, then request the next scene
        stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.0f, 0.5f, null),
                com.badlogic.gdx.f.a.a.a.a(new SceneSwitcher(sceneType))));
    }

    @Override
    final void fadeIn(SceneScreen.SceneType sceneType) {
        // Check scores gets 1.5f instead of 0.5f in the first action; both sequences end with
        // onFadeComplete.
        if (sceneType == SceneScreen.SceneType.SCENE_CHECKSCORES) {
            stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(1.0f, 1.5f, null),
                    com.badlogic.gdx.f.a.a.a.a(onFadeComplete)));
        } else {
            stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(1.0f, 0.5f, null),
                    com.badlogic.gdx.f.a.a.a.a(onFadeComplete)));
        }
    }
}
