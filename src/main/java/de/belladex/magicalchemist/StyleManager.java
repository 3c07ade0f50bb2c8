/*
 * Keeps an owned flag and a SKU string per ProductId, with lookups by constant, by ordinal index
 * and by constant name. Name lookups check isValidProduct first, so unknown names give false or
 * null instead of throwing.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.v;

public final class StyleManager {

	public static enum ProductId {
		ADFREE, STYLE1, STYLE2, STYLE3, STYLE4, STYLE5;
	}

	final Game2 context = Game2.getInstance();

	/**
	 * The initializers of owned and skus run before this body even though the fields are declared
	 * below it.
	 */
	StyleManager() {
		for (int i = 0; i < skus.a; i++) {
			// By default nothing is owned
			owned.a(skus.f.a(i), Boolean.valueOf(false));
		}

	}

	v<ProductId, Boolean> owned = new v<ProductId, Boolean>(5);
	public v<ProductId, String> skus = new v<ProductId, String>(
			ProductId.values().length);

	/**
	 * Parts are positional: 0 STYLE2, 1 STYLE3, 2 STYLE1, 3 STYLE4, 4 STYLE5. Fewer than three
	 * parts changes nothing, and any text other than "true" gives false.
	 */
	final void loadOwned(String[] parts) {
		if (parts.length > 2) {
			owned.a(ProductId.STYLE2, Boolean.valueOf(parts[0]));
			owned.a(ProductId.STYLE3, Boolean.valueOf(parts[1]));
			owned.a(ProductId.STYLE1, Boolean.valueOf(parts[2]));
		}
		if (parts.length > 3) {
			owned.a(ProductId.STYLE4, Boolean.valueOf(parts[3]));
		}
		if (parts.length > 4) {
			owned.a(ProductId.STYLE5, Boolean
					.valueOf(parts[4]));
		}
	}

	final void setOwned(ProductId productId, boolean purchased) {
		if (skus.c(productId)) {
			owned.a(productId, purchased);
		}
	}

	/**
	 * The index is the ordinal: 0 is ADFREE, 1 to 5 are STYLE1 to STYLE5. An index outside 0 to 5
	 * throws ArrayIndexOutOfBoundsException.
	 */
	final boolean isOwnedIndex(int productIndex) {

		if (owned.c(ProductId.values()[productIndex])) {
			return owned.a(ProductId.values()[productIndex]).booleanValue();
		} else {
			return false;
		}
	}

	public final boolean isOwned(ProductId productId) {

		if (owned.c(productId)) {
			return owned.a(productId).booleanValue();
		} else {
			return false;
		}
	}

	final boolean isOwnedName(String productId) {
		if (isValidProduct(productId)) {
			if (owned.c(ProductId.valueOf(productId))) {
				return owned.a(ProductId.valueOf(productId))
						.booleanValue();
			}
		}
		return false;

	}

	final String skuAt(int value) {
		return skus.a(ProductId.values()[value]);
	}

	public final String skuOf(ProductId value) {
		return skus.a(value);
	}

	public final String skuByName(String productId) {
		if (isValidProduct(productId)) {
			if (skus.c(ProductId.valueOf(productId))) {
				return skus.a(ProductId.valueOf(productId));
			}
		}
		return null;
	}

	static boolean isValidProduct(String productId) {
		try {
			ProductId.valueOf(productId);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}

	}
}
