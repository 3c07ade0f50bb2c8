package de.belladex.magicalchemist;

/**
 * Maps a text key to its text in the current language.
 */
public interface Localizer {
	String localize(String key);
}
