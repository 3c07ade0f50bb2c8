/*
 * Holds a fixed table of 100 high-score entries, each a name and a score, prefilled with "---" at
 * 1000 and overwritten by load() from the "highscores" setting, a '#'-separated list of
 * "score:name" parts. Entries compare by descending score, and toString writes the same
 * "score:name" form that load() parses.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.a_2;

final class HighScores {
    final Game2 game = Game2.getInstance();
    /**
     * Bounds both the placeholder count made by fillEmpty() and how many parts load() reads: a
     * saved list of 120 parts uses only its first 100.
     */
    private final int capacity = 100;
    a_2<HighScoreEntry> scores = new a_2<>(capacity);

    HighScores() {
        fillEmpty();
    }

    private void fillEmpty() {
        for (int i = 0; i < capacity; i++) {
            HighScoreEntry entry = new HighScoreEntry("---");
            scores.a(entry);
        }
    }

    final void load() {
        String saveGame = game.settings.readString("highscores");
        if (!saveGame.isEmpty()) {

            String entryNames[] = saveGame.split("#");
            if (entryNames.length > 0) {

                //read Entries
                for (int number = 0; number < entryNames.length; number++) {
                    if (number < capacity) {
                        // A part such as "5:" or "1:2:3" does not split into exactly two pieces,
                        // so it is passed over and that slot keeps its earlier entry.
                        if(entryNames[number].split(":").length == 2){        // Skip empty entry
                            // Slots are taken from scores.b - 1 downward, one per part index.
                            HighScoreEntry entry = scores.a(scores.b - 1 - number);
                            String s[] = entryNames[number].split(":");

                            if (s.length != 2) {
                                entry.name = "---";
                                entry.score = 1000;
                            } else {
                                entry.name = s[1].replace(":", "").replace("|", "");
                                try {
                                    // A score such as "abc" fails to parse and falls back to 1000,
                                    // the value placeholders start with.
                                    entry.score = Integer.parseInt(s[0]);
                                } catch (NumberFormatException e) {
                                    entry.score = 1000;
                                }
                            }
                        }
                    }
                }

                // Sort
                scores.f();
            }
        }
    }

    final class HighScoreEntry implements Comparable {
        String name;
        int score;

        HighScoreEntry(String namek) {
            set(namek, 1000);
        }

        final void set(String name, int score) {
            this.name = name;
            this.score = score;
        }

        @Override
        public final String toString() {
            return score + ":" + name;
        }

        @Override
        public final int compareTo(Object o) {
            // Subtracting this score from the other's gives descending order: this 500 against
            // other 800 yields 300, so this entry comes after.
            return ((HighScoreEntry) o).score - score;
        }
    }
}
