/*
 * Finds atlas regions by name and index across a fixed pack order and caches hits in
 * textureRegions under keys shaped like PACK#region#index. setPaths must run before any lookup,
 * because packPaths starts empty. The OBJECTS path also embeds the current difficulty and
 * resolution suffix.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.a_2;

final class TextureManager {

	final Game2 game = Game2.getInstance();

	enum TexturePack {
		PACK1, PACK2, PACK3, LOADING, OBJECTS, PREVIEW, EMOJI
	}

	com.badlogic.gdx.utils.t<String, com.badlogic.gdx.graphics.g2d.o> textureRegions = new com.badlogic.gdx.utils.t<String, com.badlogic.gdx.graphics.g2d.o>();
	com.badlogic.gdx.utils.t<String, a_2<com.badlogic.gdx.graphics.g2d.n.a>> regionCache = new com.badlogic.gdx.utils.t<String, a_2<com.badlogic.gdx.graphics.g2d.n.a>>(7);
	com.badlogic.gdx.utils.t<TexturePack, String> packPaths = new com.badlogic.gdx.utils.t<TexturePack, String>(7);

	TexturePack[] packOrder = {TexturePack.OBJECTS, TexturePack.PACK1, TexturePack.PACK2, TexturePack.PACK3, TexturePack.EMOJI, TexturePack.PREVIEW};

	final void setPaths(String userPackPath) {
		packPaths.a(TexturePack.OBJECTS, "gfx/texturepacks/objects" + game.settings.difficulty + game.resolutionSuffix + ".txt");
		packPaths.a(TexturePack.PREVIEW, "gfx/texturepacks/objects_preview" + game.resolutionSuffix + ".txt");

		packPaths.a(TexturePack.LOADING, "gfx/texturepacks/loading" + game.resolutionSuffix + ".txt");
		packPaths.a(TexturePack.EMOJI, "gfx/texturepacks/emoji" + game.resolutionSuffix + ".txt");
		packPaths.a(TexturePack.PACK1, "gfx/texturepacks/texturepack1" + game.resolutionSuffix + ".txt");
		packPaths.a(TexturePack.PACK2, "gfx/texturepacks/texturepack2" + game.resolutionSuffix + ".txt");
		packPaths.a(TexturePack.PACK3, userPackPath);
	}

	final String getPackPath(TexturePack pack) {
		return packPaths.a(pack);
	}

	final com.badlogic.gdx.graphics.g2d.o findRegion(String region, int index) {
		TexturePack[] packs = packOrder;
		for (TexturePack pack : packs) {
			// All packs are checked in the cache before any file is searched. A cached region in a
			// later pack therefore wins over an uncached one in an earlier pack.
			String key = pack + "#" + region + "#" + index;
			if (textureRegions.c(key))
				return textureRegions.a(key);
		}

		packs = packOrder;
		for (TexturePack pack : packs) {
			com.badlogic.gdx.graphics.g2d.n.a atlasRegion = null;
			// Misses are not cached, so a region found nowhere repeats every file lookup and
			// returns null. LOADING is not in packOrder and is never searched.
			com.badlogic.gdx.graphics.g2d.n.a texture = game.assets.findRegion(packPaths.a(pack), region, index);
			if (texture != null) {
				textureRegions.a(pack + "#" + region + "#" + index, texture);
				atlasRegion = texture;
			}

			if (atlasRegion != null)
				return atlasRegion;
		}

		return null;
	}
}
