/*
 * Base class for the play screen. It ties a MergeBoard, an EffectLayer and a ScoreDisplay bar to
 * keyboard and touch input, and subclasses supply the container and HUD state. Key presses and
 * drags become board moves: shift left or right, rotate, and place. The moves are gated by
 * inputLocked and are ignored entirely while the tutorial is active. animateLayout switches
 * between two layouts according to settings.tipsEnabled: a zoomed layout to the right and a
 * centred one. It locks input at its start, and fadeIn queues unlockInput after the same duration,
 * so moves resume only once the animation ends. saveState writes the board's counts and the
 * pending score into settings.progress, and showAd and goBack show and hide the ads.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;

abstract class GameScene extends SceneScreen {

    MergeBoard board;
    EffectLayer effects;
    com.badlogic.gdx.f.a.e fadeGroup;
    com.badlogic.gdx.f.a.b.f logo;
    /**
     * Board scale of the current layout: 1 when centred, game.cellRatio when tips are on. The
     * effect actors are sized by it.
     */
    float zoom = 1;
    boolean showScores = false;
    com.badlogic.gdx.f.a.e zoomButton;
    /**
     * Starts true, so nothing moves until the first layout animation has queued unlockInput.
     */
    boolean inputLocked = true;
    /**
     * A single shared instance, queued at the end of every layout animation and by
     * unlockInputAfter.
     */
    private Runnable unlockInput = new Runnable() {
        @Override
        public void run() {
            inputLocked = false;
        }
    };
    private Tutorial tutorial;
    final ScoreDisplay menuBar = new ScoreDisplay(this);
    private AdRotator adPopup;

    GameScene(final AbstractGame owner) {
        super(owner, SceneType.SCENE_GAME);

        super.addMenuButton();
        menuButton.h();

        zoomButton = game.uiFactory.createButtonWithIcon(
                "button_zoom", game.theme.margin);
        zoomButton.a(game.theme.zoomButtonPos.d,
                game.theme.zoomButtonPos.e);
        // Toggles the tips layout. Touches are swallowed but ignored while a layout animation runs
        // or the tutorial is active.
        zoomButton.a(new com.badlogic.gdx.f.a.g() {

            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (!inputLocked && !game.tutorialActive) {
                    game.settings.tipsEnabled = !game.settings.tipsEnabled;
                    animateLayout(false);
                }
                return true;
            }
        });
        stage.a(zoomButton);
        if (game.tutorialActive) {
            zoomButton.a(false);
        }
    }

    /**
     * Puts every board piece back in its start place. Cells are shown only where pendingCount > 0,
     * and the layout is then applied instantly with no animation.
     */
    final void reset() {
        setHudState(false, true);

        MergeBoard board = this.board;
        board.stage.a(board.config.theme.center.d,
                board.config.theme.center.e);
        board.stage.a(true);
        // Two slots, each with one mover and one preview. Both are reinserted and then hidden
        // until later code shows them again.
        for (int i = 0; i < 2; i++) {
            board.previews[i]
                    .setPixelPosition(board.config.theme.slots[i]);
            board.previews[i].reinsert();
            board.movers[i].applyPixelPosition();
            board.movers[i].reinsert();
            board.movers[i].h();
            board.previews[i].a(false);
            board.movers[i].a(false);
        }
        for (GameTile cell : board.cells) {
            cell.reinsert();
            if (cell.pendingCount > 0) {
                cell.a(true);
            }
        }

        // The tutorial always starts from the same fixed pieces (1, 1, 1, 2), so its scripted
        // steps stay valid.
        if (board.config.tutorialActive) {
            board.previews[0].pendingCount = 1;
            board.previews[1].pendingCount = 1;
            board.movers[0].pendingCount = 1;
            board.movers[1].pendingCount = 2;
        }

        ScoreDisplay score = menuBar;
        // Copies the pending score into both score and pending, so the displayed score needs no
        // count-up.
        score.score = score.pending = menuBar.pending;
        animateLayout(true);
    }

    @Override
    final void activate() {
        super.activate();

        menuButton.h();

        zoomButton.h();

        board.slideTiles();

        // With the tutorial, step 1 starts: a touch marker appears at the hand, and after 2 s the
        // hand moves next to the text before TutorialIntroTask runs. Without the tutorial, ads are
        // tried instead.
        if (game.tutorialActive) {
            this.tutorial = new Tutorial(this);
            Tutorial tutorial = this.tutorial;
            tutorial.tutorialStep = 1;
            tutorial.label.a(true);
            tutorial.showText("tutorial1");
            effects.showTouch(tutorial.hand.h_3 + tutorial.hand.j / 3.5F,
                    tutorial.hand.i_2 + tutorial.hand.k_2 / 1.1F);
            tutorial.hand.a(true);
            // wait, then slide the pointer next to the tutorial text
            tutorial.hand.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(2.0F),
                    com.badlogic.gdx.f.a.a.a.a(
                            tutorial.game.width / 2.0F - tutorial.hand.j / 2.0F + tutorial.game.unitSize * 2.0F,
                            tutorial.label.i_2 + tutorial.label.k_2 / 2.0F
                                    - tutorial.label.s.a.a.h * tutorial.label.t * 6.0F,
                            1.0F, com.badlogic.gdx.math.f.z),
                    com.badlogic.gdx.f.a.a.a.a(new TutorialIntroTask(tutorial))));
        } else {
            showAd();
        }
    }

    final void showAd() {
        // Ads run only when ADFREE is not owned and from the second play on, because playCount
        // must exceed 1.
        if (!game.settings.styles.isOwned(StyleManager.ProductId.ADFREE)
                && game.settings.playCount > 1) {
            game.adService.showBanner();
            // If no banner has loaded, an in-game AdRotator widget is added and rotates ads in its
            // place.
            if (!game.adService.isBannerLoaded()) {
                this.adPopup = new AdRotator(this);
                AdRotator adPopup = this.adPopup;
                stage.a(adPopup.adWidget);
                adPopup.adWidget.b(1.0F, 1.0F, 1.0F, 0.0F);
                adPopup.adWidget.a(true);
                adPopup.adWidget.a(com.badlogic.gdx.f.a.a.a.b(1.0F, 0.3F, null));
                adPopup.scheduleNextAd();
            }
        }
    }

    @Override
    public final void goBack() {
        // Ads are hidden before leaving. When scores are shown, the pending score goes to
        // CheckScoresScene through its static field, and that scene is faded to instead of the
        // normal back step.
        if (!game.settings.styles
                .isOwned(StyleManager.ProductId.ADFREE)) {
            if (adPopup != null && adPopup.adWidget != null) {
                adPopup.adWidget.a(false);
            }
            game.adService.hideBanner();
        }
        if (showScores) {
            CheckScoresScene.score = menuBar.pending;
            app.fadeOut(SceneType.SCENE_CHECKSCORES);
        } else {
            super.goBack();
        }
    }

    /**
     * Passing true applies the layout with duration 0. Input is still unlocked through the action
     * queued by fadeIn.
     */
    final void animateLayout(boolean instant) {
        inputLocked = true;

        float flyAnimaltion = 0;
        if (!instant) {
            flyAnimaltion = 1f;
        }

        zoom = 1f;
        // Tips on gives the zoomed board at rightPos with fadeGroup at 0.7. Tips off gives the
        // board at scale 1 in the centre with fadeGroup at 1.
        if (game.settings.tipsEnabled) {
            zoom = game.cellRatio;
            fadeIn(flyAnimaltion, .7f, game.theme.slotRight);
            board.zoomBoard(game.theme.rightPos.d,
                    game.theme.rightPos.e, zoom, flyAnimaltion);
        } else {
            fadeIn(flyAnimaltion, 1f, game.theme.slotLeft);
            board.zoomBoard(game.theme.center.d,
                    game.theme.center.e, zoom, flyAnimaltion);
        }

        // The effect actors follow the board zoom, and fly-score actors use 0.6 of the extra
        // space.
        effects.listActor.f(effects.settings.extraSpace * zoom);
        for (int i = 0; i < 4; i++) {
            effects.fusionActors[i]
                    .f(effects.settings.extraSpace * zoom);
        }
        for (int i = 0; i < 4; i++) {
            effects.flyscoreActors[i]
                    .f(.6f * effects.settings.extraSpace * zoom);
        }

        ScoreDisplay bar = menuBar;
        com.badlogic.gdx.math.o posLandscape = new com.badlogic.gdx.math.o(bar.game.theme.leftLabel);
        com.badlogic.gdx.math.o posPortrait = new com.badlogic.gdx.math.o(bar.game.theme.iconPos);
        // The score label's two target points change with the layout. The defaults are replaced by
        // titlePos and arrowPos when tips are on.
        if (bar.game.settings.tipsEnabled) {
            posLandscape.a(bar.game.theme.titlePos);
            posPortrait.a(bar.game.theme.arrowPos);
        }

        // the bar animation depends on the platform
        switch (AbstractGame.platformId) {
            case 2: {
                if (bar.game.settings.tipsEnabled) {
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.b(0f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.root.j * -2,
                                            bar.root.i_2,
                                            flyAnimaltion, com.badlogic.gdx.math.f.z)),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                } else {
                    // The return waits half the duration, then applies a(true) before fading in
                    // and moving to theme.bottomLeft.
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(flyAnimaltion / 2,
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(true),
                                    com.badlogic.gdx.f.a.a.a.b(1f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.game.theme.bottomLeft.d,
                                            bar.game.theme.bottomLeft.e,
                                            flyAnimaltion, com.badlogic.gdx.math.f.z))));
                }
            }
            break;

            case 3: {
                if (bar.game.settings.tipsEnabled) {
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.b(0f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.root.j * -2,
                                            bar.root.i_2,
                                            flyAnimaltion, com.badlogic.gdx.math.f.z)),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                } else {
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(flyAnimaltion / 2,
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(true),
                                    com.badlogic.gdx.f.a.a.a.b(1f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.game.theme.bottomLeft.d,
                                            bar.game.theme.bottomLeft.e,
                                            flyAnimaltion, com.badlogic.gdx.math.f.O))));
                }
            }
            break;

            case 4: {
                if (bar.game.settings.tipsEnabled) {
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.b(0f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.root.j * -2,
                                            bar.root.i_2,
                                            flyAnimaltion, com.badlogic.gdx.math.f.z)),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                } else {
                    bar.root.a(com.badlogic.gdx.f.a.a.a.a(flyAnimaltion / 2,
                            com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(true),
                                    com.badlogic.gdx.f.a.a.a.b(1f, flyAnimaltion, null),
                                    com.badlogic.gdx.f.a.a.a.a(bar.game.theme.bottomLeft.d,
                                            bar.game.theme.bottomLeft.e,
                                            flyAnimaltion, com.badlogic.gdx.math.f.O))));
                }
            }
            break;

            default:
                bar.root
                        .a(com.badlogic.gdx.f.a.a.a.b(bar.game.settings.tipsEnabled ? 0f : 1f, flyAnimaltion, null));
                break;
        }

        // With duration 0 the label takes both points at once. Otherwise a six-step sequence runs:
        // fade out, jump to posLandscape, apply posPortrait through an o action, run refreshTask,
        // wait 0.15 s and fade in. A duration of 1 gives 0.5 + 0.15 + 0.5 = 1.15 s.
        if (flyAnimaltion == 0) {
            bar.scoreLabel.a(posLandscape.d,
                    posLandscape.e);
            bar.scoreLabel.c(posPortrait.d,
                    posPortrait.e);
            bar.scoreLabel.c(1);
            bar.updateScoreLabel();
        } else {
            a_2[] steps = new a_2[6];
            float halfDuration = flyAnimaltion / 2;
            steps[0] = com.badlogic.gdx.f.a.a.a.b(0f, halfDuration, null);
            steps[1] = com.badlogic.gdx.f.a.a.a.a(posLandscape.d,
                    posLandscape.e, 0f,
                    null);
            com.badlogic.gdx.f.a.a.o resize = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.o.class);
            resize.d = posPortrait.d;
            resize.e = posPortrait.e;
            resize.f = 0f;
            resize.g = null;
            steps[2] = resize;
            steps[3] = com.badlogic.gdx.f.a.a.a.a(bar.refreshTask);
            steps[4] = com.badlogic.gdx.f.a.a.a.a(.15f);
            steps[5] = com.badlogic.gdx.f.a.a.a.b(1f, halfDuration, null);
            bar.scoreLabel.a(com.badlogic.gdx.f.a.a.a.a(steps));
        }
    }

    /**
     * duration also delays unlockInput, so input reopens exactly when these actions end.
     */
    void fadeIn(float duration, float scale, com.badlogic.gdx.math.o center) {
        getContainer().a(com.badlogic.gdx.f.a.a.a.b(
                com.badlogic.gdx.f.a.a.a.b(zoom, zoom, duration, null),
                com.badlogic.gdx.f.a.a.a.a(center.d,
                        center.e, duration, null)));
        fadeGroup.a(com.badlogic.gdx.f.a.a.a.b(scale, scale, duration, null));
        stage.a(com.badlogic.gdx.f.a.a.a.a(duration,
                com.badlogic.gdx.f.a.a.a.a(unlockInput)));
    }

    @Override
    public final boolean a(int keycode) {
        // The base handler runs first, and the key is always reported as handled.
        super.a(keycode);

        if (!game.tutorialActive && board != null) {
            MergeBoard board = this.board;
            // Keycodes 19, 21 and 22 rotate and shift the movers left and right, and return
            // straight away. Keycodes 20 and 62 fall through to placeMovers. Other keys do
            // nothing. All of this is skipped during the tutorial.
            if (keycode != 62) {
                switch (keycode) {
                    case 19:
                        board.rotateMovers();
                        return true;
                    case 20:
                        break;
                    case 21:
                        board.shiftMovers(-1);
                        return true;
                    case 22:
                        board.shiftMovers(1);
                        return true;
                    default:
                        return true;
                }
            }
            board.placeMovers();
            return true;
        }
        if (tutorial != null) {
            Tutorial tutorial = this.tutorial;
            // space or center key acts like touching the continue button
            if ((keycode == 62 || keycode == 23) && tutorial.okButton.f_3 && tutorial.okButton.e == com.badlogic.gdx.f.a.i.a) {
                com.badlogic.gdx.f.a.f event = new com.badlogic.gdx.f.a.f();
                event.i = com.badlogic.gdx.f.a.f.a.touchDown;
                event.j = 0f;
                event.k = 0f;
                tutorial.okButton.a(event);
            }
        }
        return true;
    }

    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        if (game.tutorialActive) {
            return true;
        }

        if (pointer <= 0 && board != null && effects != null) {
            effects.resetTouch();
            ScoreDisplay bar = menuBar;
            // Screen y grows downward, so it is flipped to match the bottom-up stage coordinates
            // of the bar.
            int stageY = game.height - screenY;
            if (bar.pressed) {
                float x = screenX;
                if (x > bar.root.h_3 && x < bar.root.f()) {
                    float y = stageY;
                    if (y > bar.root.i_2 && y < bar.root.e() && !bar.game.settings.tipsEnabled) {
                        // toggle the info panel of the bar
                        if (bar.scoreGroup.f_3) {
                            bar.game.settings.hintsOn = false;
                            bar.scoreGroup.a(com.badlogic.gdx.f.a.a.a.a(
                                    com.badlogic.gdx.f.a.a.a.b(0f, 0.5f, null),
                                    com.badlogic.gdx.f.a.a.a.a(false)));
                        } else {
                            bar.game.settings.hintsOn = true;
                            bar.scoreGroup.a(com.badlogic.gdx.f.a.a.a.a(
                                    com.badlogic.gdx.f.a.a.a.a(true),
                                    com.badlogic.gdx.f.a.a.a.b(1f, 0.5f, null)));
                        }
                    }
                }
            }
            // Cleared on every release, so a later release cannot toggle the panel without a new
            // press inside the bar.
            bar.pressed = false;
            return false;
        }
        return false;
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        if (game.tutorialActive) {
            return true;
        }
        if (pointer <= 0 && board != null && effects != null) {
            float x = screenX;
            board.touchPoint.a(x, screenY);
            effects.showTouch(x, game.height
                    - screenY);
            ScoreDisplay bar = menuBar;
            int stageY = game.height - screenY;
            bar.pressed = false;
            if (x > bar.root.h_3 && x < bar.root.f()) {
                float y = stageY;
                if (y > bar.root.i_2 && y < bar.root.e() && !bar.game.settings.tipsEnabled) {
                    bar.pressed = true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer) {
        if (game.tutorialActive) {
            return true;
        }
        if (pointer <= 0 && board != null && effects != null) {
            MergeBoard board = this.board;
            // An anchor x of -1 means no anchor is set, so the first drag point becomes the
            // anchor.
            if (board.touchPoint.d == -1.0F) {
                board.touchPoint.a(screenX, screenY);
            }
            if (!inputLocked) {
                float x = screenX;
                float dx = x - board.touchPoint.d;
                float y = screenY;
                float dy = y - board.touchPoint.e;
                float absX = Math.abs(dx);
                float absY = Math.abs(dy);
                // swipe thresholds
                float horizontalThreshold = board.config.width / 24.0F;
                float screenHeight = board.config.height;
                float verticalThreshold = 20.0F;
                float scaledVertical = screenHeight / 20.0F;
                if (!board.config.settings.vibrationEnabled) {
                    horizontalThreshold = board.config.width / 7.5F;
                    scaledVertical = board.config.width / 8.5F;
                }
                if (horizontalThreshold < 20.0F) {
                    horizontalThreshold = 20.0F;
                }
                if (!(scaledVertical < 20.0F)) {
                    verticalThreshold = scaledVertical;
                }
                // Horizontal jumps of more than half the width are ignored entirely.
                if (!(absX > board.config.width / 2.0F)) {
                    if (absX > absY) {
                        if (absX > horizontalThreshold) {
                            // The anchor moves to the current point after every step, so one long
                            // drag triggers repeated steps.
                            board.touchPoint.a(x, y);
                            if (dx < 0.0F) {
                                board.shiftMovers(-1);
                            } else {
                                board.shiftMovers(1);
                            }
                        }
                    } else if (absY > verticalThreshold) {
                        // Vertical swipes whose anchor lies in the top tenth of the height are
                        // ignored. Otherwise an upward swipe (dy < 0 in screen coordinates)
                        // rotates and a downward one places.
                        float minY = board.config.height / 10.0F;
                        if (!(board.touchPoint.e < minY)) {
                            board.touchPoint.a(x, y);
                            if (dy < 0.0F) {
                                board.rotateMovers();
                            } else {
                                board.placeMovers();
                            }
                        }
                    }
                }
            }

            effects.moveTouch((float) screenX, (float) (game.height
                    - screenY));

            return false;
        }
        return false;
    }

    abstract void setHudState(boolean zoomed, boolean force);

    /**
     * Skipped during the tutorial and on the score view. The values go in this order: every cell's
     * pendingCount, then mover and preview for each of the two slots, then maxLevel, each followed
     * by '#', and last menuBar.pending, all stored in data.progress.
     */
    final void saveState() {
        if (!game.tutorialActive && !showScores) {
            GameData data = game.settings;
            MergeBoard board = this.board;
            com.badlogic.gdx.utils.ah b = new com.badlogic.gdx.utils.ah(140);
            for (GameTile cell : board.cells) {
                b.c(cell.pendingCount).a("#");
            }
            for (int i = 0; i < 2; i++) {
                b.c(board.movers[i].pendingCount)
                        .a("#");
                b.c(board.previews[i].pendingCount)
                        .a("#");
            }
            b.c(this.board.maxLevel).a("#");
            data.progress = b.c(menuBar.pending)
                    .toString();
        }
    }

    abstract b_2 getContainer();

    /**
     * Waits duration seconds on the stage, then runs the shared unlockInput.
     */
    final void unlockInputAfter(float duration) {
        stage.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(duration),
                com.badlogic.gdx.f.a.a.a.a(unlockInput)));
    }
}
