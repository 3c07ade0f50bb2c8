/*
 * Listener whose b asks the given MenuScene to start the PURCHASE transition; its a always returns
 * true.
 */
package de.belladex.magicalchemist;

final class PurchaseButtonListener extends com.badlogic.gdx.f.a.g
{
	final MenuScene menu;
	PurchaseButtonListener(MenuScene menu)
	{
		this.menu = menu;
	}
	
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		this.menu.startTransition(MenuScene.MenuAction.PURCHASE);
	}
	
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		return true;
	}
}
