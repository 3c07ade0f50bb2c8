// Stand-in for libGDX's Input (obfuscated name g), the type of Gdx.input; g.b is TextInputListener.
// The backend implements the real-named methods; the game calls the obfuscated ones.
package com.badlogic.gdx;

public interface g {

    /** TextInputListener: input(text); canceled is optional. */
    interface b {
        void a(String text);

        /**
         * Empty by default here; libGDX's TextInputListener declares canceled abstract.
         */
        default void b() {
        }
    }

    void setInputProcessor(j processor);

    j getInputProcessor();

    /** Asks the user for a line of text; the answer goes to listener.a(text). */
    void getTextInput(b listener, String title, String text, String hint);

    /** setInputProcessor */
    default void a(j processor) {
        setInputProcessor(processor);
    }

    /** getTextInput */
    default void a(b listener, String title, String text, String hint) {
        getTextInput(listener, title, text, hint);
    }

    /** Called once at start with the result unused; no effect here. */
    default boolean f() {
        return false;
    }
}
