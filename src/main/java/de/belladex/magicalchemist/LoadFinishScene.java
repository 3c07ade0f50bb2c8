/*
 * A load scene variant that, when loading ends, attaches an action to the headline group's
 * "subHeadline" child and switches to the menu scene from a Runnable instead of calling goToMenu's
 * parent logic.
 */
package de.belladex.magicalchemist;

final class LoadFinishScene extends LoadScene {
    private com.badlogic.gdx.f.a.e loadingGroup;

    LoadFinishScene(AbstractGame game) {
        super(game);
    }

    @Override
    void buildLoadingGroup() {
        // This runs from LoadScene's constructor, before this class's constructor body. It still
        // sticks because loadingGroup has no initializer that would reset it afterwards.
        loadingGroup = game.uiFactory.createLoadingHeadline();
        loadingGroup.a(loadingGroup.h_3, game.height / 2.0f);
        stage.a(loadingGroup);
    }

    @Override
    void goToMenu() {
        loadingGroup.a("subHeadline").a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0.0f, 0.2f, null), com.badlogic.gdx.f.a.a.a.a(new Runnable() {
            @Override
            public void run() {
                app.changeScene(SceneType.SCENE_MENU, false);
            }
        })));
    }
}
