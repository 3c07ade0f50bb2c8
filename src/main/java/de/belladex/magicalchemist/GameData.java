/*
 * Holds the player's settings, purchase flags, hint flags and progress string, and moves them
 * between these fields and the preferences store. load sets the SKU strings for the current
 * platformId and app type. It then calls migrateOldKeys if the legacy key "1a" is non-empty, or
 * loadValues otherwise, and finally applies per-platform overrides that win over stored values.
 * save writes the current keys as §-separated strings through RandomPadCodec.encode, and
 * readString reads them back through RandomPadCodec.decode. load must run before save, readString
 * or deleteKey, because load is what assigns preferences.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.v;

import static de.belladex.magicalchemist.AbstractGame.SceneKind.*;

public final class GameData {
	enum Hint {
		TUTORIAL, OPTIONS, CREDITS, ADS, STYLES, NEWGAME, SETCHANGE
	}

	com.badlogic.gdx.m preferences;
	String deviceCountry;
	Localizer billing;
	v<Hint, Boolean> hints = new v<Hint, Boolean>(6);
	int difficulty = 0;
	boolean vibrationEnabled = true, tipsEnabled = false;
	int playCount = 0, updateMessageId = 0;
	public int screenRotation = 0;
	boolean hintsOn = true;
	AccountManager.AccountState consent = AccountManager.AccountState.NOT_SET;
	public float soundVolume = 0.5f;
	float musicVolume = 1.0f;
	public String language = "USA";
	String country = "USA", playerName = "", progress = "";

	/**
	 * Calls hints.a with false for all seven Hint constants. SIZE_XXLARGE builds start with a
	 * quieter sound volume of 0.4 instead of 0.5.
	 */
	public GameData() {

		hints.a(Hint.TUTORIAL, false);
		hints.a(Hint.OPTIONS, false);
		hints.a(Hint.CREDITS, false);
		hints.a(Hint.ADS, false);
		hints.a(Hint.STYLES, false);
		hints.a(Hint.NEWGAME, false);
		hints.a(Hint.SETCHANGE, false);

		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XXLARGE) {
			soundVolume = 0.4f;
		}

	}

	public final void load() {
		// Every other member that reads or writes settings goes through this object, so it must be
		// assigned first.
		preferences = Gdx.app.getPreferences("p");

		StyleManager styles = this.styles;
		// init ProductIds for different platforms
		switch (AbstractGame.platformId) {

			// Each case registers an ADFREE SKU and one or more STYLE SKUs. The iOS branch uses a
			// different ADFREE string and, for SIZE_SMALL, a different STYLE4 string. Unlisted
			// platforms register nothing.
			case SIZE_SMALL:
				if (Gdx.app.getType() != Application.a.iOS) {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfree");
					styles.skus.a(StyleManager.ProductId.STYLE1, "classic");
					styles.skus.a(StyleManager.ProductId.STYLE2, "bottles");
					styles.skus.a(StyleManager.ProductId.STYLE3, "memories");
					styles.skus.a(StyleManager.ProductId.STYLE4, "strangeanimals");
					styles.skus.a(StyleManager.ProductId.STYLE5, "mysticstones");
				} else {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfreeclassic");
					styles.skus.a(StyleManager.ProductId.STYLE1, "classic");
					styles.skus.a(StyleManager.ProductId.STYLE2, "bottles");
					styles.skus.a(StyleManager.ProductId.STYLE3, "memories");
					styles.skus.a(StyleManager.ProductId.STYLE4, "enigmaticanimals");
					styles.skus.a(StyleManager.ProductId.STYLE5, "mysticstones");
				}
				break;
			case SIZE_MEDIUM:
				if (Gdx.app.getType() != Application.a.iOS) {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfree");
					styles.skus.a(StyleManager.ProductId.STYLE1, "livinginthecold");
					styles.skus.a(StyleManager.ProductId.STYLE2, "nextchristmas");
				} else {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfreexmas");
					styles.skus.a(StyleManager.ProductId.STYLE1, "livinginthecold");
					styles.skus.a(StyleManager.ProductId.STYLE2, "nextchristmas");
				}
				break;
			case SIZE_LARGE:
				if (Gdx.app.getType() != Application.a.iOS) {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfree");
					styles.skus.a(StyleManager.ProductId.STYLE1, "origami");
					styles.skus.a(StyleManager.ProductId.STYLE2, "cornucopia");
				} else {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfreespringtime");
					styles.skus.a(StyleManager.ProductId.STYLE1, "origami");
					styles.skus.a(StyleManager.ProductId.STYLE2, "cornucopia");
				}
				break;
			case SIZE_XLARGE:
				if (Gdx.app.getType() != Application.a.iOS) {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfree");
					styles.skus.a(StyleManager.ProductId.STYLE1, "halloween2");
					styles.skus.a(StyleManager.ProductId.STYLE2, "littlemonsters");
				} else {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfreehalloween");
					styles.skus.a(StyleManager.ProductId.STYLE1, "halloween2");
					styles.skus.a(StyleManager.ProductId.STYLE2, "littlemonsters");
				}
				break;
			case SIZE_XXLARGE:
				if (Gdx.app.getType() != Application.a.iOS) {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfree");
					styles.skus.a(StyleManager.ProductId.STYLE1, "pirates");
				} else {
					styles.skus.a(StyleManager.ProductId.ADFREE, "adfreeunderthesea");
					styles.skus.a(StyleManager.ProductId.STYLE1, "pirates");
				}
				break;
			default:
				break;
		}
		// iOS has different SKUs
		if (Gdx.app.getType() == Application.a.iOS) {
			AdService adService = styles.context.adService;
			// i starts at 1 because ordinal 0 is ADFREE. "STYLE" + i must name a ProductId
			// constant, since valueOf throws IllegalArgumentException otherwise; each matched
			// STYLE SKU gets "fv" appended.
			for (int i = 1; i < styles.skus.a; i++) {
				styles.skus.a(StyleManager.ProductId.valueOf("STYLE" + i),
						styles.skus.a(StyleManager.ProductId.valueOf("STYLE" + i))
								+ "fv");
			}
		}
		// migrate old keys
		if (!preferences.a("1a").isEmpty()) {
			// migrateOldKeys loads the scores and calls save itself, so on this path
			// scoreStore.load runs twice.
			migrateOldKeys();
		} else {
			loadValues();
		}

		// load highscores
		scoreStore.load();

		// default volume to 0 for web
		if (Gdx.app.getType() == Application.a.WebGL) {
			// These overrides run after the stored values were read, so WebGL starts muted
			// whatever was saved.
			soundVolume = 0;
			musicVolume = 0;
		}

		if (Gdx.app.getType() == Application.a.WebGL) {
			this.styles.setOwned(StyleManager.ProductId.ADFREE, false);
		}

		// setOwned only acts when STYLE1 has a SKU; every shown platform case registers one.
		if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_SMALL) {
			this.styles.setOwned(StyleManager.ProductId.STYLE1, true);
		}

		// reset settings on desktop
		if (Gdx.app.getType() == Application.a.Desktop) {
			// Desktop discards the stored name, ad-free flag, progress and difficulty on every
			// load.
			playerName = "";
			this.styles.setOwned(StyleManager.ProductId.ADFREE, false);
			progress = "";
			difficulty = 0;
		}

	}

	/**
	 * Both fields are initialised at construction, before the constructor body, so load can use
	 * them even though they are declared after it.
	 */
	HighScores scoreStore = new HighScores();
	public StyleManager styles = new StyleManager();

	/**
	 * A field changes only when its key is non-empty and has the expected shape. Parse errors are
	 * swallowed, so the field keeps its current value.
	 */
	private void loadValues() {
		// load language
		String value = readString("language");
		if (!value.isEmpty()) {
			// Example: "x§y" sets language x and country y. A value with one or three parts is
			// ignored.
			String[] parts = value.split("§");
			if (parts.length == 2) {
				this.language = parts[0];
				this.country = parts[1];
			}
		}

		// load update message id
		value = readString("pu");
		if (!value.isEmpty()) {
			try {
				updateMessageId = Integer.parseInt(value);
			} catch (Exception ex) {
			}
		}

		// load purchases
		value = readString("pa");
		if (!value.isEmpty()) {
			String[] parts = value.split("§");
			if (parts.length == 2) {

				try {
					// Both values sit in one try, so an unparsable play count also skips the
					// ad-free flag.
					playCount = Integer.valueOf(parts[0]);
					styles.setOwned(StyleManager.ProductId.ADFREE, Boolean
							.valueOf(parts[1]));
				} catch (Exception ex) {
				}
			}
		}
		value = readString("ps");
		if (!value.isEmpty()) {
			// The order is fixed by save (STYLE2, STYLE3, STYLE1, STYLE4, STYLE5), and loadOwned
			// assigns the parts by position.
			styles.loadOwned(value.split("§"));
		}
		// load screen rotation
		value = readString("po");
		if (!value.isEmpty()) {
			try {
				this.screenRotation = Integer.valueOf(value);
			} catch (Exception ex) {
			}
		}

		// load tutorial hints
		value = readString("hints");
		if (!value.isEmpty()) {
			// save ends this string with §, and split drops the trailing empty part, so seven
			// hints give seven parts. Part i is paired with key hints.f.a(i).
			String[] parts = value.split("§");
			if (parts.length > 0) {
				try {
					for (int i = 0; i < parts.length; i++) {
						hints.a(hints.f.a(i), Boolean.valueOf(parts[i]));
					}

				} catch (Exception ex) {
				}
			}
		}

		// load options
		value = readString("options");
		if (!value.isEmpty()) {
			String[] parts = value.split("§");
			// Exactly five parts are needed: difficulty, vibration, name, hints on, tips. Example:
			// "2§true§§true§false" gives five parts with an empty name. The Boolean parts yield
			// false for anything but "true".
			if (parts.length == 5) {
				try {
					difficulty = Integer.valueOf(parts[0]);
				} catch (Exception ex) {
				}

				this.vibrationEnabled = Boolean.valueOf(parts[1]);

				playerName = parts[2];

				hintsOn = Boolean.valueOf(parts[3]);

				this.tipsEnabled = Boolean.valueOf(parts[4]);

			}
		}

		// load music settings
		value = readString("music");
		if (!value.isEmpty()) {
			String[] parts = value.split("§");
			if (parts.length == 2) {
				try {
					musicVolume = Float.valueOf(parts[0]);
					soundVolume = Float.valueOf(parts[1]);
				} catch (Exception ex) {
				}
			}
		}

		value = readString("consent");
		if (!value.isEmpty()) {
			// Any other non-empty value resets consent to NOT_SET.
			if (value.equals("PERSONALIZED")) {
				consent = AccountManager.AccountState.PERSONALIZED;
			} else if (value.equals("NON_PERSONALIZED")) {
				consent = AccountManager.AccountState.NON_PERSONALIZED;
			} else {
				consent = AccountManager.AccountState.NOT_SET;
			}
		}

		value = readString("pp");
		if (!value.isEmpty()) {
			progress = value;
			String[] parts = progress.split("#");
			// Progress is '#'-separated and is kept only if it has at least 60 parts.
			if (parts.length < 60) {
				progress = "";
			}
		}

	}

	/**
	 * The highscores are encoded straight into the preferences reached through
	 * scoreStore.game.settings. Every other value goes through writeString, and preferences.b() is
	 * called after all the writes.
	 */
	final void save() {
		String scores;
		// save highscores
		HighScores highScores = this.scoreStore;
		GameData settings = highScores.game.settings;
		scores = highScores.scores.a("#");
		settings.preferences.a("highscores",
				RandomPadCodec.encode(scores));
		String options = difficulty + "§" + vibrationEnabled + "§" + playerName
				+ "§" + hintsOn + "§" + tipsEnabled;
		StringBuilder hintString = new StringBuilder();
		// Each flag is followed by §, and the iteration order is the order in which the load
		// methods pair parts back to hints.f by index.
		for (Hint hint : hints.f) {
			hintString.append(hints.a(hint));
			hintString.append("§");
		}

		writeString("language",
				language + "§" + country);

		writeString("music", String.valueOf(musicVolume)
				+ "§" + String.valueOf(soundVolume));

		writeString("pa", String.valueOf(playCount)
				+ "§" + styles.isOwned(StyleManager.ProductId.ADFREE));

		writeString("hints", hintString.toString());

		writeString("po", String.valueOf(screenRotation));

		StyleManager styles = this.styles;
		// Changing this order breaks the positional read in StyleManager.loadOwned.
		writeString("ps", String
				.valueOf(styles.owned.a(StyleManager.ProductId.STYLE2)) + "§"
				+ String.valueOf(styles.owned.a(StyleManager.ProductId.STYLE3)) + "§"
				+ String.valueOf(styles.owned.a(StyleManager.ProductId.STYLE1)) + "§"
				+ String.valueOf(styles.owned.a(StyleManager.ProductId.STYLE4)) + "§"
				+ String.valueOf(styles.owned.a(StyleManager.ProductId.STYLE5)));

		writeString("options", options);

		writeString("pp", progress);

		writeString("pu", String.valueOf(updateMessageId));

		// This is the string form of consent; loadValues recognises only "PERSONALIZED" and
		// "NON_PERSONALIZED".
		writeString("consent", consent + "");

		preferences.b();
	}

	final String readString(String key) {
		return RandomPadCodec.decode(preferences.a(key));
	}

	private void writeString(String key, String value) {
		preferences.a(key, RandomPadCodec.encode(value));
	}

	/**
	 * Also calls preferences.b() after each removal, so migrateOldKeys makes that call once per
	 * legacy key.
	 */
	final void deleteKey(String key) {
		preferences.b(key);
		preferences.b();
	}

	/**
	 * The legacy keys come in mixed forms: some are read raw, and some through readDecoded. After
	 * reading, they are passed to deleteKey, the old highscores are rewritten under "highscores",
	 * and save stores everything in the current format.
	 */
	private void migrateOldKeys() {

		// load language
		String value = readRaw("4a");
		if (!value.isEmpty()) {
			// A three-character value is taken as the country alone, and language falls back to
			// deviceCountry.
			if (value.length() == 3) {
				language = deviceCountry;
				this.country = value;
			} else {
				if (value.split("§").length == 2) {
					String[] parts = value.split("§");
					this.language = parts[0];
					this.country = parts[1];
				}
			}
		}

		// load tips setting
		value = preferences.a("5a");
		if (!value.isEmpty()) {
			tipsEnabled = Boolean.valueOf(preferences.a("5a"));
		}

		// load update message id
		value = readRaw("110");
		if (!value.isEmpty()) {
			value = readRaw("110");
			try {
				updateMessageId = Integer.parseInt(value);
			} catch (Exception ex) {
			}
		}

		// load play count
		value = preferences.a("6a");
		if (!value.isEmpty()) {
			try {
				playCount = Integer.valueOf(preferences.a("6a"));
			} catch (Exception ex) {
			}
		}

		// load owned items
		value = readRaw("100a");
		if (!value.isEmpty()) {
			value = readDecoded("100a");
			styles.loadOwned(value.split("§"));
		}

		// load screen rotation
		value = preferences.a("10o");
		if (!value.isEmpty()) {
			try {
				this.screenRotation = Integer.valueOf(preferences.a("10o"));
			} catch (Exception ex) {
			}
		}

		// load tutorial hints
		value = preferences.a("7a");
		if (!value.isEmpty()) {
			// Legacy hint flags use '#' as the separator, not §.
			String[] parts = value.split("#");
			if (parts.length > 0) {
				try {
					for (int i = 0; i < parts.length; i++) {
						hints.a(hints.f.a(i), Boolean.valueOf(parts[i]));
					}
				} catch (Exception ex) {
				}
			}
		}

		value = preferences.a("1a");
		if (!value.isEmpty()) {
			value = readDecoded("1a");
			if (!value.isEmpty()) {
				String[] parts = value.split("#");

				// only use values if full set is given
				if (parts.length == 9) {
					this.vibrationEnabled = Boolean.valueOf(parts[3]);
					playerName = parts[4];
					try {
						difficulty = Integer.valueOf(parts[2]);
					} catch (Exception ex) {
					}
					try {
						// "1" also counts as ad-free, besides "true".
						styles.setOwned(StyleManager.ProductId.ADFREE, parts[6].equals("1") ? true : Boolean.valueOf(parts[6]));
					} catch (Exception ex) {
					}
				}
			}
		}

		// load music settings
		value = readRaw("9a");
		if (!value.isEmpty()) {
			String[] parts = value.split("§");
			if (parts.length == 2) {
				try {
					musicVolume = Float.valueOf(parts[0]);
					soundVolume = Float.valueOf(parts[1]);
				} catch (Exception ex) {
				}
			}
		}

		// load progress

		value = readDecoded("3a");
		if (!value.isEmpty()) {

			try {
				progress = readDecoded("3a");
				String[] parts = progress.split("#");
				// Legacy progress needs exactly 61 parts, which is stricter than the at-least-60
				// rule in loadValues.
				if (parts.length != 61) {
					progress = "";
				}
			} catch (Exception ex) {

			}
		}

		// save highscores for saving after deletion
		String highScores = readRaw("2a");

		// remove old keys
		deleteKey("1a");
		deleteKey("2a");
		deleteKey("3a");
		deleteKey("4a");
		deleteKey("5a");
		deleteKey("6a");
		deleteKey("7a");
		deleteKey("9a");
		deleteKey("100a");
		deleteKey("10o");
		deleteKey("110");
		preferences.b();
		preferences.a();
		preferences.b();
		// restore highscores
		if (!highScores.isEmpty()) {
			writeString("highscores", highScores);
			preferences.b();
		}

		// reload highscores into game
		scoreStore.load();

		// save all changes again
		save();

	}

	private String readRaw(String key) {
		return preferences.a(key);
	}

	private String readDecoded(String key) {
		// Values for "100a", "1a" and "3a" pass through billing.localize, so billing must be set
		// before migration.
		return billing.localize(readRaw(key));
	}
}
