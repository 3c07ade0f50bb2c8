/*
 * Listener for the play button: b calls newGameButton.b(), then continues a saved game or starts a
 * new one, and a, when a saved game exists, queues a delayed NEW_GAME transition. Both paths end
 * in MenuScene.startTransition, so whichever call comes first wins and the other is ignored.
 */
package de.belladex.magicalchemist;

final class PlayButtonListener extends com.badlogic.gdx.f.a.g
{
	final MenuScene menu;
	PlayButtonListener(MenuScene menu) {
		this.menu = menu;
	}
	@Override
	public final void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		this.menu.newGameButton.b();
		this.menu.startTransition(this.menu.hasSavedGame ? MenuScene.MenuAction.CONTINUE : MenuScene.MenuAction.NEW_GAME);
	}
	@Override
	public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button_action)
	{
		if (this.menu.hasSavedGame)
		{
			// holding the button starts a new game instead of continuing
			this.menu.newGameButton.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(0.5F), com.badlogic.gdx.f.a.a.a.b(1.1F, 1.1F, 1.5F, null), com.badlogic.gdx.f.a.a.a.a(new Runnable()
					{
						@Override
						public final void run()
						{
							menu.startTransition(MenuScene.MenuAction.NEW_GAME);
						}
					})));
		}
		return true;
	}
}
