package de.belladex.magicalchemist;

/**
 * Source of the device's three-letter country code.
 */
public interface NameProvider
{

	String getCountryCode();

}
