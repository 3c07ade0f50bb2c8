/*
 * Turns store callbacks into numeric status codes in game.highScore and unlocks purchased
 * products. A failure sets 2, or 4 when the cause's text contains RESPONSE_CODE=7, and the two
 * no-argument callbacks set 3 and 5. The single and array purchase callbacks compare each
 * purchase's SKU. The ad-free SKU sets 1, marks ADFREE owned and rebuilds the layout. A STYLE SKU
 * found by index sets 6 and marks that style owned.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.pay.g;
import com.badlogic.gdx.pay.i;

public class PurchaseHelper {

	protected final Game2 game = Game2.getInstance();

	protected g purchaseListener = new g() {
		@Override
		public final void a(Throwable error) {
			game.highScore = 2;
			if (error.getCause() != null) {
				if (error.getCause().toString().contains("RESPONSE_CODE=7")) {
					// item was already purchased (ITEM_ALREADY_OWNED)
					game.highScore = 4;
				}
			}
		}

		@Override
		public final void b() {
			game.highScore = 3;
		}

		@Override
		public final void a() {
			game.highScore = 5;
		}

		@Override
		public final void a(i purchase) {
			if (game.settings.styles.skuOf(StyleManager.ProductId.ADFREE).equals(purchase.a)) {
				// unlock ad free from user purchase
				game.highScore = 1;
				game.settings.styles.setOwned(StyleManager.ProductId.ADFREE, true);
				game.recalculateLayout(game.width, game.height);
				game.theme.layout();
			} else {
				// The loop starts at 1 to skip ordinal 0, ADFREE. Code 6 is set on any match, but
				// the style is marked owned only if it has a registered SKU.
				for (int i = 1; i < game.settings.styles.skus.a; i++) {
					if (game.settings.styles.skuAt(i).equals(purchase.a)) {
						game.highScore = 6;
						StyleManager styles = game.settings.styles;
						String productId = "STYLE" + i;
						if (StyleManager.isValidProduct(productId)) {
							if (styles.skus.c(StyleManager.ProductId.valueOf(productId))) {
								styles.owned.a(StyleManager.ProductId.valueOf(productId), true);
							}

						}
					}
				}
			}
		}

		@Override
		public final void a(i[] is) {
			// An empty array gives code 5, the same as the no-argument a().
			if (is.length == 0) {
				game.highScore = 5;
			} else {
				for (int i = 0; i < is.length; i++) {
					if (game.settings.styles.skuOf(
							StyleManager.ProductId.ADFREE).equals(is[i].a)) {
						// unlock ad free from user purchase
						game.highScore = 1;
						game.settings.styles.setOwned(StyleManager.ProductId.ADFREE,
								true);
						game.recalculateLayout(game.width,
								game.height);
						game.theme.layout();
					} else {
						for (int j = 1; j < game.settings.styles.skus.a; j++) {
							if (game.settings.styles.skuAt(j).equals(
									is[i].a)) {
								game.highScore = 6;
								StyleManager styles = game.settings.styles;
								String productId = "STYLE" + j;
								if (StyleManager.isValidProduct(productId)) {
									if (styles.skus.c(StyleManager.ProductId
											.valueOf(productId))) {
										styles.owned.a(
												StyleManager.ProductId.valueOf(productId), true);
									}

								}
							}
						}
					}
				}
			}
		}

	};

	public void onInit() {
	}
}
