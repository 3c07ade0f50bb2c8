/*
 * Builds a left-to-right group of font labels and emoji images from a string. Zero-width joiners
 * and variation selectors are removed, the text is converted to :alias: form, and it is then
 * scanned one pair of colons at a time. Text between aliases becomes labels through addText, and
 * each alias that is a known emoji becomes an image whose region name is built from its hex code
 * points. Every child is placed at the group's current width, and the width then grows by that
 * child's width.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.b_2;
import com.vdurmont.emoji.EmojiManager;
import com.vdurmont.emoji.EmojiParser;

final class EmojiLabelBuilder
{

	/**
	 * Maps a suffix written after '|' in an alias to the hex string appended, after a dash, to the
	 * emoji's region name.
	 */
	private static b_2<String, String> emojiCodes = new b_2<>();

	static
	{
		emojiCodes.a("type_1_2", "1f3fb");
		emojiCodes.a("type_3", "1f3fc");
		emojiCodes.a("type_4", "1f3fd");
		emojiCodes.a("type_5", "1f3fe");
		emojiCodes.a("type_6", "1f3ff");
		emojiCodes.a("female", "2640");
		emojiCodes.a("male", "2642");
	}

	private final Game2 game = Game2.getInstance();

	final com.badlogic.gdx.f.a.e build(final String text, final float scale)
	{
		return buildInto(new com.badlogic.gdx.f.a.e(), text, scale);
	}

	final com.badlogic.gdx.f.a.e buildInto(final com.badlogic.gdx.f.a.e root, final String text, final float scale)
	{

		root.c();
		root.c(0f, game.unitSize * 2f);
		if (text == null || text.isEmpty())
		{
			return root;
		}
		final String cleaned = text.replace("\u200D", "").replace("\uFE0F", "");
		// A gender sign that follows an alias is folded into it as a |female or |male suffix, so
		// the lookup below can append its code.
		final String owAdjusted =
				EmojiParser.parseToAliases(cleaned, EmojiParser.FitzpatrickAction.PARSE).replace(":♀", "|female:").replace(":♂",
				                                                                      "|male:");
		if (owAdjusted.contains(":"))
		{

			int count = 0;
			int a, b = 0, current = 0;
			String rawcode;
			String[] split;
			String code;
			com.badlogic.gdx.f.a.b.f flag;
			com.badlogic.gdx.graphics.g2d.o region;
			while (current < owAdjusted.length() && (a = owAdjusted.indexOf(":",
			                                                                current)) != -1 &&
					(b =
							owAdjusted.indexOf(":",
							                   a + 1)) != -1)
			{
				if (a > current)
				{
					rawcode = owAdjusted.substring(current, a);
					addText(root, rawcode, scale);
					count += rawcode.length();
				}
				rawcode = owAdjusted.substring(a, b);
				if (EmojiManager.isEmoji(EmojiParser.parseToUnicode(rawcode + ":")))
				{
					split = rawcode.split("\\|");
					split[0] = EmojiParser.parseToUnicode(split[0] + ":");
					// The HTML hex form such as &#xABC; loses its '&#x' and ';', leaving ABC; a
					// known suffix then makes it ABC-<suffix hex>.
					code = EmojiParser.parseToHtmlHexadecimal(split[0]).replaceAll("&#x|;", "");
					if (split.length > 1 && emojiCodes.a(split[1]) != null)
					{
						code += "-" + emojiCodes.a(split[1]);
					}
					if (split.length > 2 && emojiCodes.a(split[2]) != null)
					{
						code += "-" + emojiCodes.a(split[2]);
					}
					// A known emoji with no matching region is dropped, but count still advances
					// by one for it.
					if ((region = game.assets.getRegion(code)) != null)
					{
						flag = new com.badlogic.gdx.f.a.b.f(region);
						flag.c(game.unitSize, game.unitSize);
						flag.a(root.j, game.unitSize / 2f);
						root.c(flag);
						root.d(root.j + flag.j);
					}
				}
				else
				{
					// Not a shortcode: the text stays, and the closing colon may open the next one.
					addText(root, rawcode, scale);
					count += rawcode.length();
					current = b;
					continue;
				}
				current = b + 1;
				count++;
			}
			if (current < owAdjusted.length())
			{
				rawcode = owAdjusted.substring(current);
				addText(root, rawcode, scale);
				count += rawcode.length();
			}
			// r_2 receives count: the number of characters placed as text, plus one for each emoji
			// alias consumed.
			root.r_2 = count;
		}
		else
		{
			addText(root, cleaned, scale);
		}
		return root;
	}

	private void addText(final com.badlogic.gdx.f.a.e root, final String text, final float scale)
	{
		final com.badlogic.gdx.f.a.b.i label =
				new com.badlogic.gdx.f.a.b.i(text, game.assets.clearFont);
		label.h(scale);
		label.c(label.n(), label.o());
		label.a(root.j, 0);
		root.c(label);
		root.d(root.j + label.j);
	}

}
