/*
 * Loads a table of named strings from local/<code>_strings.xml, or from the US file when that file
 * does not exist, and answers lookups from it. Loading fails on any string element without a name
 * attribute. get returns the stored text with literal \n turned into newlines, returns the key
 * itself when it has no entry, and returns an empty string before load has run.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Localization
{

	private com.badlogic.gdx.utils.t<String, String> strings = null;

	Localization()
	{ }

	public final void load(final String code)
	{
		strings = new com.badlogic.gdx.utils.t<String, String>();
		String xmlPath = "local/" + code + "_strings.xml";
		if (!Gdx.files.b(xmlPath).d())
		{
			// Fall back to the US strings
			xmlPath = "local/USA_strings.xml";
		}
		for (final com.badlogic.gdx.utils.am.a t : new com.badlogic.gdx.utils.am().a(Gdx.files.b(xmlPath).n()).a("string"))
		{
			if (t.b == null)
			{
				throw new GdxRuntimeException("Element " + t.a + " doesn't have attribute: name");
			}
			final String name = t.b.a("name");
			if (name == null)
			{
				throw new GdxRuntimeException("Element " + t.a + " doesn't have attribute: name");
			}
			strings.a(name, t.d);
		}
	}

	final String get(String text)
	{
		if (strings != null)
		{
			final String temp = strings.a(text);
			if (temp != null)
			{
				text = temp.replaceAll("\\\\n", "\n");
			}
		}
		else
		{
			text = "";
		}
		return text;
	}

	static final class InstanceHolder
	{static final Localization instance = new Localization();}

}
