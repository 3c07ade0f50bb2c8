/*
 * Listener whose b asks the given MenuScene to start the OPTIONS transition; its a always returns
 * true.
 */
package de.belladex.magicalchemist;

final class OptionsButtonListener extends com.badlogic.gdx.f.a.g
{	final MenuScene menu;
	OptionsButtonListener(MenuScene menu) {
			this.menu = menu;
		}
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		this.menu.startTransition(MenuScene.MenuAction.OPTIONS);
	}
	
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		return true;
	}
}
