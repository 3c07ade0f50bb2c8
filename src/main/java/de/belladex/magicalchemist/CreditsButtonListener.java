/*
 * Listener whose b asks the given MenuScene to start the CREDITS transition; its a always returns
 * true.
 */
package de.belladex.magicalchemist;

final class CreditsButtonListener extends com.badlogic.gdx.f.a.g
{
	final MenuScene menu;
	CreditsButtonListener(MenuScene menu) {
			this.menu = menu;
		}
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		this.menu.startTransition(MenuScene.MenuAction.CREDITS);
	}
	
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		return true;
	}
}
