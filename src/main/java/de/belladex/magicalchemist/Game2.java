/*
 * Holds the single shared game object, created on the first getInstance call, along with the
 * layout metrics every scene reads. recalculateLayout turns a screen size into unitSize and two
 * cell sizes. rotateScreen changes the stored rotation, reads the size back from adService and
 * runs recalculateLayout again. Static helpers measure labels and actors by their exact class and
 * combine those measures into bounds, and md5 and formatNumber build strings for scenes.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.b_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Game2 {

	final static int[] STEP_VALUES = {0, 3, 9, 30, 90, 300, 900, 3000, 9000, 30000, 90000, 300000};

	GameAssets assets;

	public PurchaseHelper app;

	public static Game2 getInstance() {
		return InstanceHolder.INSTANCE;
	}

	// holder for the lazily created singleton
	private static final class InstanceHolder {
		private static final Game2 INSTANCE = new Game2();
	}

	public Localization strings;
	public AccountManager account;

	// size of the game window and its shorter side
	public int width, height, shortSide;

	UiFactory uiFactory;
	EmojiLabelBuilder menus;
	public AdService adService;
	public GameData settings;
	HudLayout theme;

	float cellSizeA, cellSizeB, unitSize;
	int topPadding;
	int bottomPadding;
	float cellRatio, extraSpace;

	public int highScore;

	boolean tutorialActive;

	String resolutionSuffix;

	public int appliedRotation;

	boolean paused;

	int lastStyle;

	public boolean interstitialDone;

	// shared utility functions for all scenes //

	static String md5(String s) {
		StringBuilder sb = new StringBuilder();

		try {
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.reset();

			mdEnc.update(s.getBytes());
			byte[] code = mdEnc.digest();

			String h;
			for (byte b : code) {
				h = Integer.toHexString(0xFF & b);
				// Pads one-digit values: byte 0x0A gives "a" and is written as "0a".
				if (h.length() == 1) {
					sb.append("0");
					sb.append(h);
				} else
					sb.append(h);
			}
		} catch (NoSuchAlgorithmException ignored) {
		}

		return sb.toString();
	}

	/**
	 * Adds direction to the stored rotation and wraps any result above 90 back to 0. adService is
	 * told the angle only for the four listed values, so a value such as -90 sets no orientation
	 * but still leads to the relayout below.
	 */
	public final void rotateScreen(int direction) {
		settings.screenRotation += direction;
		if (settings.screenRotation > 90) settings.screenRotation = 0;
		switch (settings.screenRotation) {
			case 0:
				adService.setOrientation(0);
				break;
			case 90:
				adService.setOrientation(90);
				break;
			case 180:
				adService.setOrientation(180);
				break;
			case 270:
				adService.setOrientation(270);
				break;
		}
		int[] size = adService.getScreenSize();
		recalculateLayout(size[0], size[1]);
	}

	// derives the unit and cell sizes from the screen size
	final void recalculateLayout(int width, int height) {
		this.width = width;
		this.height = height;

		shortSide = this.width;
		if (this.width > this.height) {
			shortSide = this.height;
		}

		// Integer division truncates before the float assignment. A 720x1280 portrait screen gives
		// 720/36 = 20 and 1280/64 = 20, so unitSize is 20. Landscape swaps the divisors, so
		// 1280x720 also gives 20.
		float xRes = this.width / 36, yRes = this.height / 64;
		if (this.width > this.height) {
			xRes = this.width / 64;
			yRes = this.height / 36;
		}
		unitSize = xRes < yRes ? xRes : yRes;

		// Cell size A fits 7.1 cells across and 9 rows in the height left after twice the
		// banner height and the paddings; B fits 6.1 cells across with 9.1 rows and subtracts
		// the banner height only once.
		xRes = shortSide / 7.1f;
		// topPadding and bottomPadding must be set before this runs, since both cell sizes
		// subtract them. Each size takes the smaller of its width and height limits.
		yRes = (this.height - adService.getBannerHeight() * 2.0f - topPadding - bottomPadding) / 9.0f;
		cellSizeA = xRes < yRes ? xRes : yRes;
		xRes = shortSide / 6.1f;
		yRes = (this.height - adService.getBannerHeight() - topPadding - bottomPadding) / 9.1f;
		cellSizeB = xRes < yRes ? xRes : yRes;

		cellRatio = cellSizeB / cellSizeA;
	}

	/**
	 * label.s.a.a.j times label.u; labelTopOffset is the negated k counterpart.
	 */
	private static float scaledLabelWidth(com.badlogic.gdx.f.a.b.i label) {
		return label.s.a.a.j * label.u;
	}

	static float labelTopOffset(com.badlogic.gdx.f.a.b.i label) {
		return -label.s.a.a.k * label.u;
	}

	/**
	 * Returns j * (1 - n) for the first group of classes, so j = 100 and n = 0.5 give 50, and j
	 * minus n() for labels. getClass() equality means an unlisted subclass returns -1.
	 */
	private static float actorWidth(Object a) {
		float w = -1;
		if (a.getClass() == com.badlogic.gdx.f.a.e.class || a.getClass() == b_2.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.f.class || a.getClass() == AnimatedImage.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.e.class) {
			b_2 b = (b_2) a;
			w = b.j - b.n * b.j;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.i.class || a.getClass() == BlendedGroup.class) {
			com.badlogic.gdx.f.a.b.i m = (com.badlogic.gdx.f.a.b.i) a;
			w = m.j - m.n();
		}

		return w;
	}

	static float labelDescent(com.badlogic.gdx.f.a.b.i label) {
		return label.k_2 - label.o();
	}

	private static float actorHeight(Object a) {
		float h = -1;

		if (a.getClass() == com.badlogic.gdx.f.a.e.class || a.getClass() == b_2.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.f.class || a.getClass() == AnimatedImage.class || a.getClass() == BlendedGroup.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.e.class) {
			b_2 b = (b_2) a;
			h = b.k_2 - b.o * b.k_2;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.i.class || a.getClass() == BlendedGroup.class) {
			com.badlogic.gdx.f.a.b.i m = (com.badlogic.gdx.f.a.b.i) a;
			h = m.k_2 - m.o();
		}

		return h;
	}

	/**
	 * Multiplies j by t for labels and by n otherwise. An unlisted class leaves both values at -1,
	 * so the result is 1.
	 */
	private static float actorScaledWidth(Object a) {
		float w = -1;

		float s = -1;
		if (a.getClass() == com.badlogic.gdx.f.a.e.class || a.getClass() == b_2.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.e.class) {
			b_2 actor = (b_2) a;
			w = actor.j;
			s = actor.n;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.f.class || a.getClass() == AnimatedImage.class) {
			com.badlogic.gdx.f.a.b.f actor = (com.badlogic.gdx.f.a.b.f) a;
			w = actor.j;
			s = actor.n;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.i.class || a.getClass() == BlendedGroup.class) {
			com.badlogic.gdx.f.a.b.i actor = (com.badlogic.gdx.f.a.b.i) a;
			w = actor.j;
			s = actor.t;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.r.class) {
			com.badlogic.gdx.f.a.b.r actor = (com.badlogic.gdx.f.a.b.r) a;
			w = actor.j;
			s = actor.n;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.a.class) {
			com.badlogic.gdx.f.a.b.a actor = (com.badlogic.gdx.f.a.b.a) a;
			w = actor.j;
			s = actor.n;
		}

		return w * s;
	}

	/**
	 * Same pattern with k_2 and o, or u for labels; an unlisted class also gives (-1) * (-1) = 1.
	 */
	static float actorScaledHeight(Object a) {
		float h = -1;

		float s = -1;
		if (a.getClass() == com.badlogic.gdx.f.a.e.class || a.getClass() == b_2.class
			|| a.getClass() == com.badlogic.gdx.f.a.b.e.class) {
			b_2 actor = (b_2) a;
			h = actor.k_2;
			s = actor.o;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.f.class || a.getClass() == AnimatedImage.class) {
			com.badlogic.gdx.f.a.b.f actor = (com.badlogic.gdx.f.a.b.f) a;
			h = actor.k_2;
			s = actor.o;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.i.class || a.getClass() == BlendedGroup.class) {
			com.badlogic.gdx.f.a.b.i actor = (com.badlogic.gdx.f.a.b.i) a;
			h = actor.k_2;
			s = actor.u;
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.a.class) {
			com.badlogic.gdx.f.a.b.a actor = (com.badlogic.gdx.f.a.b.a) a;
			h = actor.k_2;
			s = actor.o;
		}

		return h * s;
	}

	/**
	 * Passes r.a the actor's h_3 plus half of its width term, its i_2 plus half of its height
	 * term, and a scaled width and height. For class e, button.u must be a label, whose
	 * scaledLabelWidth times button.o is taken off the height.
	 */
	static com.badlogic.gdx.math.m computeBounds(Object a) {
		com.badlogic.gdx.math.m r = new com.badlogic.gdx.math.m();
		if (a.getClass() == com.badlogic.gdx.f.a.b.i.class || a.getClass() == BlendedGroup.class) {
			com.badlogic.gdx.f.a.b.i text = (com.badlogic.gdx.f.a.b.i) a;
			r.a(text.h_3 + actorWidth(text) / 2, text.i_2 + labelDescent(text) / 2,
				text.n(), text.o() - scaledLabelWidth(text) - labelTopOffset(text));
		} else if (a.getClass() == com.badlogic.gdx.f.a.b.e.class) {
			b_2 actor = (b_2) a;
			com.badlogic.gdx.f.a.b.e button = (com.badlogic.gdx.f.a.b.e) a;
			com.badlogic.gdx.f.a.b.i label = (com.badlogic.gdx.f.a.b.i) button.u;
			r.a(actor.h_3 + actorWidth(a) / 2, actor.i_2 + actorHeight(a) / 2, actorScaledWidth(a), actorScaledHeight(a) - scaledLabelWidth(label) * button.o);
		} else {
			b_2 actor = (b_2) a;
			r.a(actor.h_3 + actorWidth(a) / 2, actor.i_2 + actorHeight(a) / 2, actorScaledWidth(actor), actorScaledHeight(actor));
		}

		return r;
	}

	// separates groups of three digits with dots
	static String formatNumber(int number) {
		String numberString = String.valueOf(number);
		int len = numberString.length();
		if (len > 9) {
			numberString = numberString.substring(0, len - 9) + "."
				+ numberString.substring(len - 9, len - 6) + "."
				+ numberString.substring(len - 6, len - 3) + "."
				+ numberString.substring(len - 3, len);
		} else if (len > 6) {
			numberString = numberString.substring(0, len - 6) + "."
				+ numberString.substring(len - 6, len - 3) + "."
				+ numberString.substring(len - 3, len);
		} else if (len > 3) {
			numberString = numberString.substring(0, len - 3) + "."
				+ numberString.substring(len - 3, len);
		}

		return numberString;
	}
}
