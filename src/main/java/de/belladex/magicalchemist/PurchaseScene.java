/*
 * Shows the purchase screen: a hint text, one button per product in owner.settings.styles, a
 * restore button and a button that leads to SCENE_TRYSTYLES. Tapping restore, or a product that is
 * not yet owned, goes through beginPurchase, which disables the buttons and schedules a
 * PurchaseRestoreTask. That task resets owner.highScore and clickCount and calls
 * checkPurchaseResult, which treats highScore as a status code. While the code is 0 it polls once
 * a second; for codes 1 to 6 it shows a session message and enables the buttons again.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.utils.a_2;

final class PurchaseScene extends SceneScreen {

    final Game2 owner = Game2.getInstance();
    com.badlogic.gdx.f.a.e[] styleButtons;
    com.badlogic.gdx.f.a.e restoreButton;
    private com.badlogic.gdx.f.a.e tryStylesButton;
    /**
     * Counts checkPurchaseResult calls since PurchaseRestoreTask last reset it to 0.
     */
    int clickCount;

    public PurchaseScene(AbstractGame gameFacade) {
        super(gameFacade, SceneType.SCENE_PURCHASE);
        owner.assets.session.attachToScene(this);

        com.badlogic.gdx.f.a.b_2 header = owner.uiFactory.createActor();
        stage.a((com.badlogic.gdx.f.a.b_2) owner.uiFactory.createMenuBackground());
        stage.a(header);

        addMenuButton();

        com.badlogic.gdx.f.a.b.i.a labelStyle = owner.assets.clearFont;
        // E.g. unitSize 20 and a font h of 20 give 40 / 20 = 2.
        float labelFontSize = owner.unitSize * 2f / labelStyle.a.a.h;

        com.badlogic.gdx.f.a.b.i comment = new com.badlogic.gdx.f.a.b.i(owner.strings.get("purchase_hint"), labelStyle);
        comment.h(labelFontSize);
        comment.d(owner.width - owner.unitSize * 2);
        comment.k();
        comment.c(comment.j, comment.o());
        comment.a(owner.unitSize, header.i_2 - comment.k_2 - owner.unitSize);
        stage.a(comment);


        float buttonWidth = owner.shortSide - owner.unitSize;
        float deltaLeft = menuButton.h_3;
        // Both buttons are centred on quarters of menuButton.h_3; e.g. h_3 = 400 gives deltaX 200,
        // so the centres are 100 and 300.
        float deltaX = deltaLeft / 2;

        tryStylesButton = owner.uiFactory.createTextButton(owner.strings.get("try-styles-button"));
        tryStylesButton.a(deltaX * .5f - tryStylesButton.j / 2, menuButton.i_2);
        tryStylesButton.e = com.badlogic.gdx.f.a.i.a;
        tryStylesButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                gameFacade.fadeOut(SceneType.SCENE_TRYSTYLES);
                return true;
            }
        });

        restoreButton = owner.uiFactory.createTextButton(owner.strings.get("menu_purchase_restore"));
        restoreButton.a(deltaX * 1.5f - restoreButton.j / 2, menuButton.i_2, menuButton.j, menuButton.k_2);
        restoreButton.a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                // Taps are ignored while restoreButton.q_2.L is below 0.9; otherwise null as the
                // sku makes PurchaseRestoreTask restore instead of buy.
                if (restoreButton.q_2.L < 0.9f) {
                    return true;
                }
                beginPurchase(null);
                return true;
            }
        });

        // One entry per product: index i pairs with skuAt(i) and isOwnedIndex(i), and index 0 is
        // the ad-free product, which gets its own label and handler rule.
        styleButtons = new com.badlogic.gdx.f.a.e[owner.settings.styles.skus.a];


        a_2<com.badlogic.gdx.f.a.b_2> group = new a_2<com.badlogic.gdx.f.a.b_2>(styleButtons.length - 1);
        for (int i = 0; i < styleButtons.length; ++i) {
            final int styleIndex = i;
            final String sku = owner.settings.styles.skuAt(i);
            String price = owner.strings.get("purchase_no_price");
            // A store price is fetched only for products that are not owned, and only when
            // com.badlogic.gdx.pay.h.b() holds; otherwise the purchase_no_price text stays.
            if (com.badlogic.gdx.pay.h.b() && !owner.settings.styles.isOwnedIndex(i)) {
                price = com.badlogic.gdx.pay.h.b(sku).b;
                if (price != null) {
                    // Non-breaking and plain spaces are removed, e.g. 4,99 followed by a
                    // non-breaking space and a euro sign becomes "4,99€".
                    price = price.replace("\u00A0", "");
                    price = price.replace(" ", "");
                    price = price.trim();
                } else {
                    price = owner.strings.get("purchase_no_price");
                }
            }

            if (i == 0) {
                styleButtons[i] = createStyleButton(owner.strings.get("menu_purchase_adfree"), price, buttonWidth);
            } else {
                // The key is built from the index, e.g. menu_purchase_style2 for i = 2.
                styleButtons[i] = createStyleButton(owner.strings.get("menu_purchase_style" + i), price, buttonWidth);
            }
            styleButtons[i].a("button").a(new com.badlogic.gdx.f.a.g() {

                public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                    // Owned products, or buttons whose q_2.L is below 0.9, open SCENE_STYLES,
                    // except index 0, which then does nothing; any other tap starts buying this
                    // sku.
                    if (owner.settings.styles.isOwnedIndex(styleIndex) || styleButtons[styleIndex].q_2.L < 0.9f) {
                        if (styleIndex != 0) {
                            gameFacade.fadeOut(SceneType.SCENE_STYLES);
                        }
                    } else {
                        beginPurchase(sku);
                    }
                    return true;
                }
            });

            group.a(styleButtons[i]);
        }
        owner.uiFactory.createScrollView(owner.unitSize / 2, owner.theme.unit + owner.bottomPadding, buttonWidth, (header.i_2 - owner.unitSize * 4) / 1.03f - owner.theme.unit - owner.bottomPadding, group, stage);

        stage.a(restoreButton);
        stage.a(tryStylesButton);

        // Starting enabled also switches already-owned products to the checked look.
        setButtonsEnabled(true);
    }

    private com.badlogic.gdx.f.a.e createStyleButton(String text, String price, float buttonWidth) {

        com.badlogic.gdx.f.a.b.i.a regularStyle = owner.assets.clearFont;
        float titleFontSize = owner.theme.unit / 3.1f;
        titleFontSize /= regularStyle.a.a.h;


        // The text must have exactly one "#": "Ad-free#No more ads" gives the title "Ad-free" and
        // the subtitle "No more ads"; any other count returns an empty actor.
        String[] parts = text.split("#");
        if (parts.length != 2) {
            return new com.badlogic.gdx.f.a.e();
        }

        com.badlogic.gdx.f.a.b.i subTitle = new com.badlogic.gdx.f.a.b.i(parts[1], regularStyle);
        subTitle.h(titleFontSize / 1.25f);
        subTitle.d(buttonWidth / 1.4f);
        subTitle.k();
        subTitle.e(8);
        subTitle.b(1, 0.8f, 0.1f, 1);
        subTitle.c(subTitle.j, subTitle.o());

        com.badlogic.gdx.f.a.b.i title = new com.badlogic.gdx.f.a.b.i(parts[0], regularStyle);
        title.h(titleFontSize);
        title.e(8);
        title.b(1, 1, 1, 1);
        title.c(buttonWidth / 1.4f, title.o());

        com.badlogic.gdx.f.a.b.i priceLabel = new com.badlogic.gdx.f.a.b.i(price, regularStyle);
        priceLabel.h(title.t);
        priceLabel.e(1);
        priceLabel.b(1, 1, 1, 1);
        // setButtonsEnabled looks this label up by the name "price" for owned products.
        priceLabel.d_3 = "price";
        priceLabel.e = com.badlogic.gdx.f.a.i.b;

        // A price wider than 1.3 units is rescaled; e.g. a unit of 100 and a j of 200 give 130 /
        // 200 = 0.65.
        if (priceLabel.n() > owner.theme.unit * 1.3f) {
            priceLabel.h((owner.theme.unit * 1.3f) / priceLabel.j);
        }

        // The content height is never below one theme unit, and the button adds half a unitSize to
        // it.
        float mh = title.i_2 + title.o();
        if (mh < owner.theme.unit) {
            mh = owner.theme.unit;
        }

        com.badlogic.gdx.f.a.e styleButton = new com.badlogic.gdx.f.a.e();
        styleButton.b(1, 0.8f, 0.1f, 0.9f);
        styleButton.c(buttonWidth, mh + owner.unitSize / 2);
        styleButton.e = com.badlogic.gdx.f.a.i.a;

        com.badlogic.gdx.f.a.e button = owner.uiFactory.createButtonWithIcon("nothing", owner.theme.unit);
        button.a(styleButton.j - owner.theme.unit, 0);
        title.a(0, styleButton.k_2 - title.k_2);
        subTitle.a(0, title.i_2 - subTitle.k_2);
        // Puts the price label's midpoint on the icon button's midpoint, halving both sizes on
        // each axis.
        priceLabel.a(button.h_3 + button.j / 2 - priceLabel.j / 2, button.i_2 + button.k_2 / 2 - priceLabel.k_2 / 2);
        styleButton.c(button);
        styleButton.c(title);
        styleButton.c(priceLabel);
        styleButton.c(subTitle);

        return styleButton;
    }

    final void checkPurchaseResult() {
        // E.g. PurchaseRestoreTask resets the counter to 0, so the first call makes it 1, and on
        // Android the eighth call, about seven seconds later, forces status 2.
        ++clickCount;
        // on Android, give up after several polls and report an error
        if (clickCount > 7 && com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.a.Android) {
            owner.highScore = 2;
        }
        // Codes 1 to 6 each show their message and enable the buttons; any other value does
        // neither and schedules no further poll.
        switch (owner.highScore) {
            case 0:
                // still waiting for the result: poll again after one second
                stage.a(com.badlogic.gdx.f.a.a.a.a(1, com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                    public void run() {
                        checkPurchaseResult();
                    }
                })));
                break;

            case 1:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_ok", true);
                break;

            case 2:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_error", true);
                break;

            case 3:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_cancel", true);
                break;

            case 4:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_owned", true);
                break;

            case 5:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_restore_error", true);
                break;

            case 6:
                setButtonsEnabled(true);
                owner.assets.session.showMessage("purchase_ok_style", true);
                break;
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        // The target is 0.5 when disabled and 1 when enabled, sent to the restore button and every
        // style button with the same 0.5 duration.
        float a = 0.5f;
        if (enabled) {
            a = 1;
        }
        restoreButton.a(com.badlogic.gdx.f.a.a.a.b(a, 0.5f, null));
        for (int i = 0; i < styleButtons.length; ++i) {
            styleButtons[i].a(com.badlogic.gdx.f.a.a.a.b(a, 0.5f, null));
        }
        // Only on enabling are owned products switched to the button_checked region and their
        // price label given false, and later calls never undo this.
        if (enabled) {
            for (int i = 0; i < styleButtons.length; ++i) {
                if (owner.settings.styles.isOwnedIndex(i)) {
                    com.badlogic.gdx.f.a.e button = styleButtons[i];
                    ((AnimatedImage) button.a("button")).setRegion(owner.assets.getRegion(
                            "button_checked"));
                    com.badlogic.gdx.f.a.b_2 priceLabel = button.a("price");
                    priceLabel.a(false);
                }
            }
        }
    }

    private void beginPurchase(final String sku) {
        // The buttons are disabled and the wait message shown before the task is scheduled, so the
        // task starts after one second with the screen already locked.
        setButtonsEnabled(false);
        owner.assets.session.showMessage(owner.strings.get("please_wait"), false);
        stage.a(com.badlogic.gdx.f.a.a.a.a(1, com.badlogic.gdx.f.a.a.a.a(new PurchaseRestoreTask(this, sku))));
    }
}
