/*
 * Runnable that, when run, passes each of the eight MenuScene buttons a value built by
 * com.badlogic.gdx.f.a.a.a.a from new coordinates, a per-button number and
 * com.badlogic.gdx.math.f.O. The upper four (new game, highscore, tutorial, tips) get an x of
 * centerX minus half their own j and keep their own i_2, while the lower four (credits, styles,
 * ads, options) keep their own h_3 and take lowerY.
 */
package de.belladex.magicalchemist;

final class ButtonLayoutTask implements Runnable {
	/**
	 * All eight button fields of this scene are read when run executes, so they must be assigned
	 * by then.
	 */
	final MenuScene menu;
	final float centerX;
	final float lowerY;

	ButtonLayoutTask(MenuScene menu, float centerX, float lowerY) {
		this.menu = menu;
		this.centerX = centerX;
		this.lowerY = lowerY;
	}

	@Override
	public final void run() {
		// Example: with centerX 240 and a newGameButton j of 200, the first argument is 240 - 200
		// / 2 = 140.
		this.menu.newGameButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.centerX - this.menu.newGameButton.j / 2.0F,
				this.menu.newGameButton.i_2, 1.0F, com.badlogic.gdx.math.f.O));
		this.menu.highscoreButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.centerX - this.menu.highscoreButton.j / 2.0F,
				this.menu.highscoreButton.i_2, 1.2F, com.badlogic.gdx.math.f.O));
		this.menu.tutorialButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.centerX - this.menu.tutorialButton.j / 2.0F,
				this.menu.tutorialButton.i_2, 1.3F, com.badlogic.gdx.math.f.O));
		this.menu.tipsButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.centerX - this.menu.tipsButton.j / 2.0F,
				this.menu.tipsButton.i_2, 1.4F, com.badlogic.gdx.math.f.O));
		// The lower row only swaps in lowerY; its third arguments are 2.0, 1.4, 1.6 and 2.0,
		// against 1.0 to 1.4 for the upper row.
		this.menu.creditsButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.menu.creditsButton.h_3, this.lowerY, 2.0F,
				com.badlogic.gdx.math.f.O));
		this.menu.stylesButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.menu.stylesButton.h_3, this.lowerY, 1.4F,
				com.badlogic.gdx.math.f.O));
		this.menu.adsButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.menu.adsButton.h_3, this.lowerY, 1.6F,
				com.badlogic.gdx.math.f.O));
		this.menu.optionsButton.a(com.badlogic.gdx.f.a.a.a.a(
				this.menu.optionsButton.h_3, this.lowerY, 2.0F,
				com.badlogic.gdx.math.f.O));
	}
}
