/*
 * Reports the default locale's three-letter ISO country code, falling back to "USA" when the
 * locale has no such code.
 */
package de.belladex.magicalchemist.android;

import de.belladex.magicalchemist.NameProvider;

import java.util.Locale;
import java.util.MissingResourceException;

final class CountryProvider implements NameProvider {

    @Override
    public String getCountryCode() {
        String c = "USA";
        try {
            c = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e) {
        }
        return c;
    }
}
