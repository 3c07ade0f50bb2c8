package de.belladex.magicalchemist;

/**
 * Lookup tables for the first-run hint in MenuScene: which way the hand is turned for each
 * screen size, and where the message goes for each hint.
 */
final class TutorialSwitchMaps {
    /**
     * Indexed by AbstractGame.platformId - 1 (SIZE_SMALL .. SIZE_XXLARGE): 1 keeps the hand
     * upright, 2, 3 and 5 turn it by -45 degrees, 4 leaves it as it is.
     */
    static final int[] layoutTypes = {1, 2, 4, 3, 5};

    /**
     * Indexed by GameData.Hint.ordinal() (TUTORIAL, OPTIONS, CREDITS, ADS, STYLES, NEWGAME,
     * SETCHANGE): 1 and 2 put the message below the hand; 3 to 6 turn the hand round and put the
     * message above it; 0 changes nothing.
     */
    static final int[] hints = {1, 3, 4, 6, 5, 2, 0};

    /**
     * Never instantiated: the class only holds the two tables, and their entry order must follow
     * the platform ids and the GameData.Hint order used to index them.
     */
    private TutorialSwitchMaps() {
    }
}
