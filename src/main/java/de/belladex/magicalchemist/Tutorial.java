/*
 * Runs a scripted walkthrough on a GameScene: the constructor adds a text label, a hand image and
 * an OK button to the scene's stage, and each tap on OK drives the script. The tap handler hides
 * the button, advances tutorialStep by one and runs that step. A step shows new text through
 * showText, may give the hand or stage a chain whose last Runnable calls a board method, and then
 * calls setOkVisible(true) so the next tap can continue. TutorialIntroTask is one caller that
 * shows "tutorial1b" and the button. Step 15 clears game.tutorialActive and saves the scene state.
 */
package de.belladex.magicalchemist;

import static de.belladex.magicalchemist.AbstractGame.SceneKind.*;

final class Tutorial {
    final Game2 game = Game2.getInstance();
    /**
     * Step last begun: 0 before any tap, then moved from n to n+1 for n in 1 to 14; step 15 leaves
     * it unchanged.
     */
    int tutorialStep = 0;
    final GameScene screen;
    /**
     * Read once here; showText always sends the label back to this x, so later changes to the
     * theme center are not followed.
     */
    private final float homeX;
    final com.badlogic.gdx.f.a.b.i label;
    final com.badlogic.gdx.f.a.b.f hand;
    final com.badlogic.gdx.f.a.e okButton;

    Tutorial(GameScene screen) {
        this.screen = screen;
        com.badlogic.gdx.f.a.b.i.a labelStyle = game.assets.clearFont;
        this.homeX = game.theme.center.d;
        label = new com.badlogic.gdx.f.a.b.i(game.strings.get("tutorial1"), labelStyle);
        label.h(game.theme.unit / 3.5f / labelStyle.a.a.h);
        label.d(game.cellSizeA * 6f);
        label.e(game.height / 2f);
        label.k();
        label.g(90);
        label.a(2, 1);
        // The y is the theme center's e plus seven cells, less the label's k_2: center e 400,
        // cellSizeA 60 and k_2 100 give 720.
        label.a(game.width, (game.theme.center.e + game.cellSizeA * 7f) - label.k_2);
        label.a(false);
        screen.stage.a(label);
        // The logo gets 0.6 in the first three channels and keeps its own q_2.L as the fourth; at
        // the finish only SIZE_XXLARGE makes another logo colour call.
        screen.logo.a(com.badlogic.gdx.f.a.a.a.a(new com.badlogic.gdx.graphics.b(0.6f, 0.6f, 0.6f, screen.logo.q_2.L), 1f, null));

        hand = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("tutorialhand")) {
            @Override
            public final void a(float x, float y, int pointer) {
                super.a(x, y, pointer);
                // Keep the effect following the hand image
                switch (AbstractGame.platformId) {
                    case SIZE_SMALL:
                        screen.effects.moveTouch(this.h_3 + this.j / 2.6f, this.i_2 + this.k_2 / 1.1f);
                        break;
                    case SIZE_XLARGE:
                        screen.effects.moveTouch(this.h_3 + this.j / 18.059f, this.i_2 + this.k_2 / 1.054f);
                        break;
                    case SIZE_MEDIUM:
                        screen.effects.moveTouch(this.h_3 + this.j / 18.059f, this.i_2 + this.k_2 / 1.054f);
                        break;
                    case SIZE_LARGE:
                        screen.effects.moveTouch(this.h_3 + this.j / 2.6f, this.i_2 + this.k_2 / 1.1f);
                        break;
                    case SIZE_XXLARGE:
                        screen.effects.moveTouch(this.h_3 + this.j / 4f, this.i_2 + this.k_2);
                        break;
                }
            }
        };
        hand.c(game.shortSide / 5.5f, game.shortSide / 5.5f);
        // The y is bottomPadding less the hand's scaled height, e.g. 50 and 200 give -150.
        hand.a(game.width, game.bottomPadding - Game2.actorScaledHeight(hand));
        hand.a(false);
        screen.stage.a(hand);

        okButton = game.uiFactory.createLabelButton(game.strings.get("ok"));
        // The x is half the short side less half of j: shortSide 1080 and j 200 give 440. The y is
        // one eighth of k_2 above bottomPadding.
        okButton.a(game.shortSide / 2f - okButton.j / 2f, game.bottomPadding + okButton.k_2 / 8f);
        okButton.a(false);
        // setOkVisible sets e to i.b, and only the Runnable near the end of its reveal chain sets
        // it back to i.a, so this gives the button i.a before any reveal.
        okButton.e = com.badlogic.gdx.f.a.i.a;
        okButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                setOkVisible(false);
                switch (tutorialStep) {
                    case 1:
                        tutorialStep = 2;
                        showText("tutorial1c");
                        setOkVisible(true);
                        break;
                    case 2:
                        tutorialStep = 3;
                        showText("tutorial2");
                        // hand.h_3 and hand.i_2 are read at tap time, so the target is three cells
                        // left of the hand's current x: h_3 600 with cellSizeA 80 gives 360. The
                        // board shift and the button wait for the Runnable at the chain's end.
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(1f),
                                com.badlogic.gdx.f.a.a.a.a(hand.h_3 - game.cellSizeA * 3f, hand.i_2, 1f, com.badlogic.gdx.math.f.z),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.shiftMovers(-1);
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 3:
                        tutorialStep = 4;
                        showText("tutorial3");
                        // The x target is the screen middle, and the Runnable shifts the board by
                        // +1, the opposite direction of step 2.
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(0.5f),
                                com.badlogic.gdx.f.a.a.a.a(
                                        game.width / 2f,
                                        hand.i_2,
                                        1f,
                                        com.badlogic.gdx.math.f.z),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.shiftMovers(1);
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 4:
                        tutorialStep = 5;
                        showText("tutorial3b");
                        setOkVisible(true);
                        break;
                    case 5:
                        tutorialStep = 6;
                        showText("tutorial4");
                        // In this step and the next two, x stays at the screen middle while y
                        // moves +1, +0.8 and -1.1 cells from the hand's i_2 at tap time. For
                        // example, i_2 300 with cellSizeA 100 gives 400 here. Step 7 ends with
                        // placeMovers instead of a rotation.
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(1f),
                                com.badlogic.gdx.f.a.a.a.a(game.width / 2f,
                                        hand.i_2 + game.cellSizeA / 1f,
                                        1f,
                                        com.badlogic.gdx.math.f.z),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.rotateMovers();
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 6:
                        tutorialStep = 7;
                        showText("tutorial5");
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(1f),
                                com.badlogic.gdx.f.a.a.a.a(game.width / 2f,
                                        hand.i_2 + game.cellSizeA * 0.8f,
                                        1f,
                                        com.badlogic.gdx.math.f.z),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.rotateMovers();
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 7:
                        tutorialStep = 8;
                        showText("tutorial6");
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(1f),
                                com.badlogic.gdx.f.a.a.a.a(game.width / 2f,
                                        hand.i_2 - game.cellSizeA * 1.1f,
                                        1f,
                                        com.badlogic.gdx.math.f.z),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.placeMovers();
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 8:
                        tutorialStep = 9;
                        // The Runnable replaces "tutorial7" with "tutorial8" without a tap, so
                        // "tutorial7" stays only until the chain reaches it.
                        screen.effects.resetTouch();
                        showText("tutorial7");
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(3f),
                                com.badlogic.gdx.f.a.a.a.b(0f, 1f, null),
                                com.badlogic.gdx.f.a.a.a.a(false),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        showText("tutorial8");
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 9:
                        tutorialStep = 10;
                        showText("tutorial9");
                        setOkVisible(true);
                        break;
                    case 10:
                        tutorialStep = 11;
                        showText("tutorial10");
                        // The chain goes to the stage instead of the hand, and its Runnable places
                        // movers and re-shows OK.
                        screen.stage.a(com.badlogic.gdx.f.a.a.a.a(1f,
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.board.placeMovers();
                                        setOkVisible(true);
                                    }
                                })));
                        break;
                    case 11:
                        tutorialStep = 12;
                        showText("tutorial11");
                        setOkVisible(true);
                        break;
                    case 12:
                        tutorialStep = 13;
                        showText("tutorial11b");
                        setOkVisible(true);
                        break;
                    case 13:
                        tutorialStep = 14;
                        showText("tutorial12");
                        setOkVisible(true);
                        break;
                    case 14:
                        tutorialStep = 15;
                        showText("tutorial13");
                        // tipsEnabled is on only for this stretch; the stage chain below turns it
                        // off when "tutorial14" is shown.
                        game.settings.tipsEnabled = true;
                        screen.zoomButton.a(true);
                        // The touch point is zoomButton's h_3 + j/2 and i_2 + k_2/2: h_3 100, j
                        // 80, i_2 20 and k_2 80 give (140, 60).
                        screen.effects.showTouch(screen.zoomButton.h_3 + screen.zoomButton.j / 2f, screen.zoomButton.i_2 + screen.zoomButton.k_2 / 2f);
                        com.badlogic.gdx.f.a.e zoomButton = screen.zoomButton;

                        com.badlogic.gdx.f.a.a.n pulse = com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.b(1.2f, 1.2f, 0.2f, com.badlogic.gdx.math.f.y),
                                com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.2f, com.badlogic.gdx.math.f.y)
                        );
                        // The j object is obtained by class, given d = 20 and the pulse (a 1.2
                        // call then a 1.0 call, each 0.2), then attached to the zoom button.
                        com.badlogic.gdx.f.a.a.j repeat = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.j.class);
                        repeat.d = 20;
                        repeat.a(pulse);

                        zoomButton.a(repeat);
                        // The hand is placed under the zoom button, at h_3 + j/2 less half the
                        // hand's j and at i_2 less the hand's k_2 / 1.05. This chain has no
                        // Runnable, so only the stage chain below drives the step.
                        hand.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(screen.zoomButton.h_3 + screen.zoomButton.j / 2f - hand.j / 2f,
                                        screen.zoomButton.i_2 - hand.k_2 / 1.05f, 0, null),
                                com.badlogic.gdx.f.a.a.a.a(true),
                                com.badlogic.gdx.f.a.a.a.b(1f, 1, null),
                                com.badlogic.gdx.f.a.a.a.a(6.5f),
                                com.badlogic.gdx.f.a.a.a.b(0f, 1f, null),
                                com.badlogic.gdx.f.a.a.a.a(false)));

                        // Order: after a 3f part the touch is reset and the layout animated; after
                        // another 3f part "tutorial14" shows and tips turn off. Only then is a
                        // second stage chain built, which animates the layout again and then shows
                        // "tutorial15" with OK.
                        screen.stage.a(com.badlogic.gdx.f.a.a.a.a(
                                com.badlogic.gdx.f.a.a.a.a(3f),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        screen.effects.resetTouch();
                                        screen.animateLayout(false);
                                    }
                                }),
                                com.badlogic.gdx.f.a.a.a.a(3f),
                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                    @Override
                                    public final void run() {
                                        showText("tutorial14");
                                        game.settings.tipsEnabled = false;
                                        screen.stage.a(com.badlogic.gdx.f.a.a.a.a(
                                                com.badlogic.gdx.f.a.a.a.a(1f),
                                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        screen.animateLayout(false);
                                                    }
                                                }),
                                                com.badlogic.gdx.f.a.a.a.a(2f),
                                                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        showText("tutorial15");
                                                        setOkVisible(true);
                                                    }
                                                })));
                                    }
                                })
                        ));
                        break;
                    case 15:
                        // Finish
                        okButton.a();
                        label.a();
                        hand.a();
                        // The tutorial flag is cleared first, so the board is saved as a normal game.
                        game.tutorialActive = false;
                        screen.setHudState(false, false);
                        // HUD state and ad come before saveState, and no setOkVisible(true)
                        // follows in this step.
                        screen.showAd();
                        screen.saveState();
                        label.a();
                        hand.a();
                        okButton.a();

                        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XXLARGE) {
                            screen.logo.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.graphics.b.c, 0.5f, null));
                        }
                        break;
                }
                return true;
            }
        });
        screen.stage.a(okButton);
    }

    /**
     * The text changes only inside the Runnable, after the b(0f, 0.25f, null) part, so that part
     * acts on the old text. The label then gets game.width, the new string and b(1, 1, 1, 1), and
     * goes toward homeX over 1.2f; label.i_2 is read at call time.
     */
    final void showText(final String key) {
        label.a(com.badlogic.gdx.f.a.a.a.a(
                com.badlogic.gdx.f.a.a.a.b(0f, 0.25f, null),
                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                    @Override
                    public final void run() {
                        label.b(game.width);
                        // Every "%GAMENAME%" becomes the "app_name" string: "Play %GAMENAME%" with
                        // app_name "X" becomes "Play X".
                        label.a(game.strings.get(key).replace("%GAMENAME%", game.strings.get("app_name")));
                        label.b(1f, 1f, 1f, 1f);
                    }
                }),
                com.badlogic.gdx.f.a.a.a.a(homeX, label.i_2, 1.2f, com.badlogic.gdx.math.f.O)));
    }

    /**
     * Both branches set e to i.b and call b() first. Showing then sets f(1f), b(1, 1, 1, 0) and
     * a(true), then adds a chain: 0.5f parts, a Runnable restoring e, and a 1.1/1.0 pair of 0.3
     * each. Hiding adds a 0.6 call and a 0f call of 0.3 each, so e stays i.b after a hide.
     */
    final void setOkVisible(boolean visible) {
        okButton.e = com.badlogic.gdx.f.a.i.b;
        if (visible) {
            okButton.b();
            okButton.f(1f);
            okButton.b(1, 1, 1, 0);
            okButton.a(true);
            okButton.a(com.badlogic.gdx.f.a.a.a.a(
                    com.badlogic.gdx.f.a.a.a.a(0.5f),
                    com.badlogic.gdx.f.a.a.a.b(1f, 0.5f, null),
                    com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                        @Override
                        public final void run() {
                            // Reached only after the 0.5f parts, so e stays i.b while the button
                            // is appearing.
                            okButton.e = com.badlogic.gdx.f.a.i.a;
                        }
                    }),
                    com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.b(1.1f, 1.1f, 0.3f, null),
                            com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.3f, null)))));
        } else {
            okButton.b();
            okButton.a(com.badlogic.gdx.f.a.a.a.b(
                    com.badlogic.gdx.f.a.a.a.b(0.6f, 0.6f, 0.3f, null),
                    com.badlogic.gdx.f.a.a.a.b(0f, 0.3f, null)));
        }
    }
}
