package de.belladex.magicalchemist;

/**
 * Source of a display name.
 */
public interface NameProvider
{

	String getName();

}
