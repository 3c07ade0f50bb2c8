/*
 * Listener whose b calls settings.hints.a(GameData.Hint.TUTORIAL, true), the same call
 * tutorialHintRunner makes after it shows that hint, and then starts the TUTORIAL transition; its
 * a always returns true.
 */
package de.belladex.magicalchemist;

final class TutorialButtonListener extends com.badlogic.gdx.f.a.g
{
	final MenuScene menu;
	TutorialButtonListener(MenuScene menu) {
			this.menu = menu;
	}
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		this.menu.game.settings.hints.a(GameData.Hint.TUTORIAL, true);
		this.menu.startTransition(MenuScene.MenuAction.TUTORIAL);
	}
	
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		return true;
	}
}
