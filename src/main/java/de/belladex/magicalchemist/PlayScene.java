/*
 * Builds and animates the play screen. The constructor restores the merge board from the
 * '#'-separated progress string. It then lays out the background image, a root group with two
 * "background_sonne" images, a header actor from the UI factory, a pool of 128 star images and a
 * score column with one tile and label per STEP_VALUES entry, and ends with reset. setHudState
 * tints the background from board.maxLevel, animates the header's "headlineSun" and "headlineNova"
 * children and starts as many stars as maxLevel allows. Each started star then keeps itself going
 * through spawnStar, which calls itself again for the same pool index.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.utils.a_2;

final class PlayScene extends GameScene {
    static com.badlogic.gdx.graphics.b[] palette = {
            new com.badlogic.gdx.graphics.b(0.0f, 0.0f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 0.5f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.2f, 0.6f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 0.1f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.5f, 0.0f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.0f, 1.0f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.3f, 1.0f, 0.5f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 0.5f, 0.5f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.7f, 0.7f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 1.0f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.1f, 1.0f, 0.1f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.2f, 0.2f, 0.2f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 1.0f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.7f, 0.5f, 0.1f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 1.0f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.5f, 0.5f, 0.5f, 1.0f)
    };
    /**
     * Read only by spawnStar, which picks the entry from board.maxLevel: index 0 up to maxLevel 5,
     * then 1, 2, 3 and 4 for 6, 7, 8 and 9, and a value from g.a for 10 and above.
     */
    final static com.badlogic.gdx.graphics.b[] starColors = {
            new com.badlogic.gdx.graphics.b(1.0f, 0.8f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.5f, 1.0f, 1.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 0.1f, 0.8f, 1.0f),
            new com.badlogic.gdx.graphics.b(0.0f, 1.0f, 0.0f, 1.0f),
            new com.badlogic.gdx.graphics.b(1.0f, 1.0f, 1.0f, 1.0f)
    };

    /**
     * Returned by getContainer; the constructor passes sunLine and then sunColumn to its c method,
     * and fadeIn addresses the child at index 1.
     */
    private com.badlogic.gdx.f.a.e rootGroup;
    /**
     * Sampled by spawnStar, which takes random columns and rows from a_4.b and a_4.c and maps them
     * onto the logo's position.
     */
    com.badlogic.gdx.graphics.k lightsTexture;
    /**
     * Fixed pool filled once in the constructor; spawnStar reuses the entry at a given index
     * instead of creating images, so every index handed to IndexTask must stay inside this pool.
     */
    a_2<AnimatedImage> stars;

    PlayScene(AbstractGame game) {
        super(game);
        this.effects = new GameEffectLayer(this);
        this.board = new ChainReaction(this);
        // Restore the board from the saved '#'-separated state, or start fresh
        String[] split = this.game.settings.progress.split("#");
        MergeBoard mergeBoard = this.board;
        // A progress string without '#', including the empty string, splits into one element and
        // counts as a new game. Any other string must hold cells.length cell values, then a
        // mover/preview pair for each of k = 0 and 1, then maxLevel. Too few fields throw
        // ArrayIndexOutOfBoundsException and non-numeric fields throw NumberFormatException.
        if (split.length == 1) {
            // A fresh board gets two promotePreview calls for each of the indices 0 and 1.
            for (int i = 0; i < 2; ++i) {
                mergeBoard.promotePreview(i);
                mergeBoard.promotePreview(i);
            }
        }
        else {
            for (int j = 0; j < mergeBoard.cells.length; ++j) {
                mergeBoard.cells[j].pendingCount = Integer.parseInt(split[j]);
                // pendingCount has to be assigned before reinsert, since reinsert runs on the
                // restored value.
                mergeBoard.cells[j].reinsert();
            }
            for (int k = 0; k < 2; ++k) {
                // For k = 1 the mover is read at cells.length + 2 and the preview at cells.length
                // + 3, which leaves cells.length + 4 for maxLevel.
                final int offset = mergeBoard.cells.length + k * 2;
                mergeBoard.movers[k].pendingCount = Integer.parseInt(split[offset]);
                mergeBoard.movers[k].reinsert();
                mergeBoard.previews[k].pendingCount = Integer.parseInt(split[offset + 1]);
                mergeBoard.previews[k].reinsert();
            }
            mergeBoard.maxLevel = Integer.parseInt(split[mergeBoard.cells.length + 4]);
        }
        // Field 59 is read only when the split yields at least 60 fields, so shorter saved strings
        // keep the menu bar's default.
        if (split.length > 59) {
            this.menuBar.pending = Integer.parseInt(split[59]);
        }
        (this.logo = new com.badlogic.gdx.f.a.b.f(this.game.assets.getRegion("game-background"))).c(this.game.shortSide, this.logo.k_2 / (this.logo.j / this.game.shortSide));
        this.logo.c(1);
        (this.rootGroup = new com.badlogic.gdx.f.a.e()).b(1.0f, 1.0f, 1.0f, 1.0f);
        this.rootGroup.c(this.game.cellSizeA * 8.35f, this.game.cellSizeA * 7.38f);
        AnimatedImage sunLine = new AnimatedImage(this.game.assets.getRegion("background_sonne"));
        // The second argument is cellSizeA * (7 + 1/6); with cellSizeA = 60 it is 430.
        sunLine.a(this.game.cellSizeA * 1.3f, this.game.cellSizeA * 7.0f + this.game.cellSizeA / 6.0f);
        sunLine.c(this.rootGroup.j - sunLine.h_3, this.game.height / 128.0f);
        sunLine.useBlend = true;
        this.rootGroup.c(sunLine);
        AnimatedImage sunColumn = new AnimatedImage(this.game.assets.getRegion("background_sonne"));
        sunColumn.a(this.game.cellSizeA * 1.2f, 0.0f);
        sunColumn.c(this.game.height / 128.0f, this.rootGroup.k_2);
        sunColumn.useBlend = true;
        this.rootGroup.c(sunColumn);
        UiFactory factory = this.game.uiFactory;
        float headerWidth = factory.game.theme.sizeVector.d;
        float headerHeight = factory.game.theme.sizeVector.e;
        this.fadeGroup = factory.createSliderActor(-1.0f, headerWidth, true);
        this.lightsTexture = this.game.assets.loadTexture("lights");
        this.stars = new a_2<AnimatedImage>(128);
        for (int l = 0; l < 128; ++l) {
            AnimatedImage star = new AnimatedImage(this.game.assets.getRegion("star"));
            star.c(this.game.shortSide / 12.0f, this.game.shortSide / 12.0f);
            star.c(1);
            star.f(0.0f);
            star.useBlend = true;
            star.a(false);
            this.stars.a(star);
        }
        // The horizontal term centres logo.j within game.width; the vertical term starts 3.5 cells
        // above slotLeft.e and subtracts logo.k_2 / 2.473.
        this.logo.a(this.game.width / 2.0f - this.logo.j / 2.0f, this.game.theme.slotLeft.e + this.game.cellSizeA * 3.5f - this.logo.k_2 / 2.473f);
        this.fadeGroup.a(this.game.theme.leftLabel.d, this.game.height - this.game.topPadding - this.game.theme.sizeVector.e / 2.0f - this.fadeGroup.k_2 / 2.0f);
        this.rootGroup.a(this.game.theme.slotLeft.d, this.game.theme.slotLeft.e);
        this.stage.a(this.logo);
        this.stage.a(this.rootGroup);
        this.stage.a(this.fadeGroup);
        for (final AnimatedImage star : this.stars) {
            this.stage.a(star);
        }
        MergeBoard activeBoard = this.board;
        activeBoard.previews[0].h();
        activeBoard.previews[1].h();
        activeBoard.screen.stage.a(activeBoard.stage);
        ScoreDisplay display = this.menuBar;
        display.root.c(display.game.theme.barPos.d, display.game.theme.barPos.e);
        display.root.a(display.game.theme.bottomLeft.d, display.game.theme.bottomLeft.e);
        display.scoreGroup.a(0.0f, 0.0f, display.root.j, display.root.k_2);
        display.scoreGroup.a(display.game.settings.hintsOn);
        display.scoreGroup.q_2.L = (float)(display.game.settings.hintsOn ? 1 : 0);
        com.badlogic.gdx.f.a.b.i.a labelStyle = display.game.assets.clearFont;
        display.slots = new GameTile[Game2.STEP_VALUES.length];
        // With root.k_2 = 600 this gives rowHeight 50, labelHeight about 16.7 and tileSize about
        // 33.3, so a tile fills two thirds of a row.
        final float rowHeight = display.root.k_2 / 12.0f;
        final float labelHeight = rowHeight / 3.0f;
        final float tileSize = labelHeight * 2.0f;
        // "300.000" serves as the sample label; its j and the height from computeBounds supply the
        // two candidate scale factors.
        b_2 sample = new com.badlogic.gdx.f.a.b.i("300.000", labelStyle);
        float fontScale = display.root.j / sample.j;
        final float heightScale = labelHeight / Game2.computeBounds(sample).f;
        // The negated comparison keeps the smaller factor, and it also falls back to heightScale
        // when fontScale is NaN.
        if (!(fontScale < heightScale)) {
            fontScale = heightScale;
        }
        // The 25% boost is applied after the smaller factor is chosen, so on SIZE_LARGE the labels
        // can exceed the fitted size.
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_LARGE) {
            fontScale *= 1.25f;
        }
        for (int row = 0; row < Game2.STEP_VALUES.length; ++row) {
            String text = Integer.valueOf(Game2.STEP_VALUES[row]).toString();
            // Only one separator is inserted: 1500 becomes "1.500" and 300000 becomes "300.000",
            // but 1234567 becomes "1234.567".
            if (text.length() > 3) {
                text = text.substring(0, text.length() - 3) + "." + text.substring(text.length() - 3);
            }
            // The x value centres the tile in root.j, and y counts down from the top, so row 0
            // sits at k_2 - rowHeight and later rows move lower.
            final com.badlogic.gdx.math.o position = new com.badlogic.gdx.math.o(display.root.j / 2.0f - tileSize / 2.0f, display.root.k_2 - (row + 1) * rowHeight);
            final com.badlogic.gdx.f.a.b.i label = new com.badlogic.gdx.f.a.b.i(text, labelStyle);
            label.h(fontScale);
            label.c(display.root.j, labelHeight);
            label.e(1);
            label.a(0.0f, position.e);
            switch (AbstractGame.platformId) {
                case AbstractGame.SceneKind.SIZE_XLARGE: {
                    label.b(1.0f, 0.0f, 0.0f, 0.8f);
                    break;
                }
                case AbstractGame.SceneKind.SIZE_LARGE: {
                    label.c(label.i_2 + labelHeight / 6.0f);
                    break;
                }
                default:
                    break;
            }
            // Each tile starts with pendingCount row + 1 and slot 13; rows below maxLevel are then
            // moved to slot row + 1 with pendingCount 0. With maxLevel 3, rows 0 to 2 show slots 1
            // to 3 and the other rows stay at 13.
            display.slots[row] = new GameTile(tileSize, GameTile.Kind.THIRD);
            display.slots[row].pendingCount = row + 1;
            display.slots[row].a(position.d, position.e + labelHeight / 1.3f);
            display.slots[row].animateToSlot(13, true);
            display.slots[row].a(true);
            display.root.c(display.slots[row]);
            display.scoreGroup.c(label);
            if (row < display.scene.board.maxLevel) {
                display.slots[row].animateToSlot(row + 1, true);
                display.slots[row].pendingCount = 0;
            }
        }
        // Runs as a separate pass, so d(0) reaches every slot only after all of them have been
        // created and added.
        for (int row = 0; row < Game2.STEP_VALUES.length; ++row) {
            display.slots[row].d(0);
        }
        display.scene.stage.a(display.root);
        display.scene.stage.a(display.scoreLabel);
        // Indexes digitLabels 0 to 3, so that array needs at least four entries.
        for (int n = 0; n < 4; ++n) {
            display.scene.stage.a(display.digitLabels[n]);
        }
        this.effects.addActors();
        this.fadeGroup.a("headlineSun").a(a.a(a.a(-360.0f, 30.0f, null)));
        this.fadeGroup.a("headlineNova").a(a.a(a.a(-360.0f, 60.0f, null)));
        // Called last, after every actor has been created and passed to the stages.
        this.reset();
    }

    @Override
    final void setHudState(boolean visible, final boolean firstPlay) {
        // Zero on the first play and 5 otherwise; it is passed to the logo tint call together with
        // the colour.
        final float n = (float)(firstPlay ? 0 : 5);
        // Grey level 0.3 + (maxLevel - 3) / 18: maxLevel 3 gives 0.3 and maxLevel 12 gives 0.8.
        final float n2 = 0.3f + 0.055555556f * (this.board.maxLevel - 3.0f);
        this.logo.a(a.a(new com.badlogic.gdx.graphics.b(n2, n2, n2, 1.0f), n, null));
        // Factor 1 + (maxLevel - 3) / 3: maxLevel 3 gives 1, 6 gives 2 and 12 gives 4; both header
        // children use it.
        final float n3 = 1.0f + 0.33333334f * (this.board.maxLevel - 3.0f);
        // Only maxLevel exactly 12 with visible set takes this branch; each star's delay grows by
        // i / 80, so star 127 waits about 1.59 before its sequence.
        if (this.board.maxLevel == 12 && visible) {
            this.fadeGroup.a("headlineSun").a(a.a(a.b(12.0f * n3, 12.0f * n3, 1.0f, null), a.b(n3, n3, 1.0f, null)));
            this.fadeGroup.a("headlineNova").a(a.a(a.b(16.0f * n3, 16.0f * n3, 1.0f, null), a.b(n3, n3, 8.0f, com.badlogic.gdx.math.f.O)));
            for (int i = 0; i < this.stars.b; ++i) {
                this.stars.a(i).b();
                this.stars.a(i).a(a.a(a.b(a.b(0.6f, 0.6f, i / 80.0f, null), a.a(com.badlogic.gdx.graphics.b.c, i / 80.0f, null)), a.b(a.a(-1080.0f, 5.0f, com.badlogic.gdx.math.f.y), a.a(a.b(1.6f, 1.6f, 2.5f, com.badlogic.gdx.math.f.O), a.a(1.0f), a.b(0.0f, 0.0f, 1.6666666f, com.badlogic.gdx.math.f.y), a.a(2.0f), a.a(new UiFactory.IndexTask(i) {
                    @Override
                    public final void run() {
                        spawnStar(PlayScene.this, index);
                    }
                })))));
            }
            this.game.assets.onPause();
        }
        else {
            this.fadeGroup.a("headlineSun").a(a.a(a.b(1.1f * n3, 1.1f * n3, 1.0f, null), a.b(n3, n3, 1.0f, null)));
            this.fadeGroup.a("headlineNova").a(a.a(a.b(1.0f * n3, 1.0f * n3, 1.0f, null), a.b(n3, n3, 8.0f, null)));
        }
        // With stars.b at 128, maxLevel 5 starts 64 stars, 6 starts 75, 7–8 start 85, 9–10 start
        // 102 and 11 or more start all 128; at 4 or below none start.
        if (this.board.maxLevel > 4) {
            int n4 = this.stars.b / 2;
            if (this.board.maxLevel > 10) {
                n4 = this.stars.b;
            }
            else if (this.board.maxLevel > 8) {
                n4 = (int)(this.stars.b / 1.25f);
            }
            else if (this.board.maxLevel > 6) {
                n4 = (int)(this.stars.b / 1.5f);
            }
            else if (this.board.maxLevel > 5) {
                n4 = (int)(this.stars.b / 1.7f);
            }
            for (int n5 = 0; n5 < n4; ++n5) {
                // Only stars whose f_3 is false are passed a(true) and given a delayed spawnStar
                // call.
                if (!this.stars.a(n5).f_3) {
                    this.stars.a(n5).a(true);
                    this.stage.a(a.a(g.a() * 4.0f, a.a(new UiFactory.IndexTask(n5) {
                        @Override
                        public final void run() {
                            spawnStar(PlayScene.this, index);
                        }
                    })));
                }
            }
        }
    }

    @Override
    final b_2 getContainer() {
        return this.rootGroup;
    }

    @Override
    final void fadeIn(final float n, final float n2, final com.badlogic.gdx.math.o o) {
        super.fadeIn(n, n2, o);
        // The second child of the root group is faded to full or zero alpha depending on the
        // tipsEnabled setting. The child order set up in the constructor must therefore keep that
        // element at position 1.
        if (!this.game.settings.tipsEnabled) {
            // Disabled tips give the target value 1.0 and enabled tips give 0.0.
            this.rootGroup.s.a(1).a(a.b(1.0f, n, null));
        }
        else {
            this.rootGroup.s.a(1).a(a.b(0.0f, n, null));
        }
    }

    /**
     * Places and animates the pooled star at index, then schedules itself again at the end of the
     * star's sequence. If a pixel is rejected, it retries every 0.1 with no limit until it draws a
     * pixel whose value is -1.
     */
    private static void spawnStar(final PlayScene screen, final int index) {
        final int columns = screen.lightsTexture.a_4.b;
        final int column = g.a(0, columns);
        final int row = g.a(0, screen.lightsTexture.a_4.c);
        // Stars only appear on white pixels of the lights map; otherwise try again shortly
        if (screen.lightsTexture.a(column, row) != -1) {
            screen.stage.a(a.a(0.1f, a.a(new Runnable() {
                @Override
                public final void run() {
                    spawnStar(screen, index);
                }
            })));
            return;
        }
        final float targetScale = g.a(0.4f, 0.7f);
        final float duration = g.a() + 2.0f;
        final float cellWidth = screen.logo.j / (columns * 2.239067f);
        final float cellHeight = screen.logo.k_2 / (screen.lightsTexture.a_4.c * 1.9749277f);
        final float x = screen.logo.h_3 + screen.logo.j / 3.9183674f + column * cellWidth;
        final float y = screen.logo.i_2 + screen.logo.k_2 / 4.6126127f + row * cellHeight;
        final AnimatedImage star = screen.stars.a(index);
        star.b();
        star.f(0.0f);
        star.g(g.e(360.0f));
        // Subtracting half of j and k_2 puts the star's centre on the chosen point.
        star.a(x - star.j / 2.0f, y - star.k_2 / 2.0f);
        int colorIndex = 0;
        if (screen.board.maxLevel > 10) {
            colorIndex = g.a(0, 4);
        }
        else if (screen.board.maxLevel > 9) {
            colorIndex = g.a(0, 2);
        }
        else if (screen.board.maxLevel > 8) {
            colorIndex = 4;
        }
        else if (screen.board.maxLevel > 7) {
            colorIndex = 3;
        }
        else if (screen.board.maxLevel > 6) {
            colorIndex = 2;
        }
        else if (screen.board.maxLevel > 5) {
            colorIndex = 1;
        }
        star.a(PlayScene.starColors[colorIndex]);
        // The rotation runs for twice the duration; the scale step takes duration / 1.5.
        final com.badlogic.gdx.f.a.a.k rotate = a.a(-30 - g.a(180), duration * 2.0f, null);
        final com.badlogic.gdx.f.a.a.m scale = a.b(targetScale, targetScale, duration / 1.5f, com.badlogic.gdx.math.f.y);
        // Half the duration is used for both waits in the sequence; the final Runnable restarts
        // spawnStar for the same index, so each started star keeps cycling.
        final float n = duration / 2.0f;
        star.a(a.b(rotate, a.a(scale, a.a(n), a.b(0.0f, 0.0f, duration / 3.0f, com.badlogic.gdx.math.f.z), a.a(n), a.a(new Runnable() {
            @Override
            public final void run() {
                spawnStar(screen, index);
            }
        }))));
    }
}
