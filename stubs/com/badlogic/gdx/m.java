// Stand-in for libGDX's Preferences (obfuscated name m). The backend implements the
// real-named methods (e.g. over SharedPreferences); the game calls the obfuscated ones.
package com.badlogic.gdx;

public interface m {
    String getString(String key, String defValue);

    m putString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    m putBoolean(String key, boolean value);

    void remove(String key);

    void clear();

    /** Writes the values out. */
    void flush();

    /** getString; "" when the key is absent */
    default String a(String key) {
        return getString(key, "");
    }

    /** putString */
    default m a(String key, String value) {
        return putString(key, value);
    }

    /** putBoolean */
    default m a(String key, boolean value) {
        return putBoolean(key, value);
    }

    /** flush */
    default void b() {
        flush();
    }

    /** remove */
    default void b(String key) {
        remove(key);
    }

    /** clear */
    default void a() {
        clear();
    }
}
