/*
 * Shows the tips text as a scroll list of bulleted paragraphs below the header, sized from
 * unitSize and shortSide.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

final class TipsScene extends SceneScreen {

	TipsScene(AbstractGame owner) {
		super(owner, SceneType.SCENE_TIPS);

		b_2 header = game.uiFactory.createActor();
		stage.a((b_2) game.uiFactory.createMenuBackground());
		stage.a(header);

		addMenuButton();

		// Tabs and newlines are removed and '#' separates paragraphs. split drops trailing empty
		// parts, so "#a##b#" gives "", "a", "", "b".
		String text = game.strings.get("hint_tips").replaceAll("\t", "").replaceAll("\n", "");
		String[] paragraphs = text.split("#");
		a_2<b_2> components = new a_2<b_2>(paragraphs.length);
		float fontSize = game.unitSize * 2;
		float textFontScale = fontSize / game.assets.clearFont.a.a.h;
		float contentWidth = game.shortSide - game.unitSize * 2;
		for (String paragraph : paragraphs) {
			com.badlogic.gdx.f.a.b.i bullet = new com.badlogic.gdx.f.a.b.i("\u2022 ", game.assets.clearFont);
			bullet.h(textFontScale);
			bullet.e(8);
			com.badlogic.gdx.f.a.b.i tip = new com.badlogic.gdx.f.a.b.i(paragraph, game.assets.clearFont);
			tip.h(textFontScale);
			tip.e(8);
			// The tip wraps to the width left after the bullet and one unitSize. The entry then
			// takes the tip's o() as its height.
			tip.d(contentWidth - bullet.n() - game.unitSize);
			tip.k();

			com.badlogic.gdx.f.a.e entry = new com.badlogic.gdx.f.a.e();
			entry.c(contentWidth, tip.o());

			bullet.a(0, entry.k_2 - bullet.k_2);
			tip.a(bullet.j, -Game2.labelDescent(tip) / 2);

			entry.c(bullet);
			entry.c(tip);

			// Empty paragraphs still add an entry, but their bullet gets a(false).
			if (paragraph.isEmpty()) {
				bullet.a(false);
			}

			components.a(entry);
		}

		game.uiFactory.createScrollView(255 * 1f / 255 * game.unitSize / 2,
			255 * 1f / 255 * game.theme.unit + game.bottomPadding,
			255 * 1f / 255 * game.shortSide - game.unitSize,
			255 * 1f / 255 * header.i_2 - game.unitSize - 255 * 1f / 255 * game.theme.unit - 255 * 1f / 255 * game.bottomPadding, components, stage);

		menuButton.h();
	}
}
