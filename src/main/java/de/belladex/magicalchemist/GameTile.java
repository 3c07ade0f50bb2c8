/*
 * A board tile that is an AnimatedImage with a fixed type and level. Its grid position is kept and
 * converted to pixels through game.cellSizeA. Depending on platformId and difficulty, it may own a
 * second AnimatedImage, effect, which follows it. The overridden position, visibility, scale,
 * parent and h hooks pass the matching change on to the effect. animateToSlot resets that effect
 * and re-applies the UI factory's animation for the index slot + level * 100.
 */
package de.belladex.magicalchemist;

final class GameTile extends AnimatedImage {
    private final Game2 game = Game2.getInstance();
    final int type;
    final int level;
    com.badlogic.gdx.math.o position;
    com.badlogic.gdx.math.o pixelPosition;
    /**
     * Passed as the slot by reinsert. stashCount moves it into savedCount and sets it to 0.
     */
    int pendingCount;
    int savedCount;
    float size;
    /**
     * Written by the effect's colour override each time its colour is set, and reset to 1 by
     * resetEffect.
     */
    float fadeAlpha;
    /**
     * Created only with the effect. It is multiplied into the effect's scale, while offset is
     * added to the effect's position.
     */
    private com.badlogic.gdx.math.o scale;
    com.badlogic.gdx.math.o offset;
    AnimatedImage effect;
    /**
     * Clears the effect's actions and fades it out over 0.4 s; does nothing for tiles without an
     * effect.
     */
    Runnable effectTask = new Runnable() {
        @Override
        public void run() {
            if (effect != null) {
                effect.b();
                fadeEffect(0.0f, 0.4f);
            }
        }
    };

    GameTile(float tileSize, int tileType, int count, int forcedLevel, float x, float y) {
        pendingCount = count;
        // A forcedLevel of -1 takes the current difficulty.
        level = forcedLevel == -1 ? game.settings.difficulty : forcedLevel;
        position = new com.badlogic.gdx.math.o(x, y);
        pixelPosition = new com.badlogic.gdx.math.o(-1.0f, -1.0f);
        savedCount = 0;
        size = tileSize;
        type = tileType;
        // Overwrites the (-1, -1) placeholder; for example, x = 2 with cellSizeA 40 gives 80. It
        // does not move the actor.
        updatePixelPosition();

        // On XXLARGE, types SECOND and FOURTH shrink by 2; on SMALL, they shrink by 8 (64 becomes
        // 56).
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XXLARGE) {
            if (type == Kind.FOURTH || type == Kind.SECOND) {
                size -= 2.0f;
            }
        } else {
            if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_SMALL && (type == Kind.FOURTH || type == Kind.SECOND)) {
                size -= 8.0f;
            }
        }

        a(0.0f, 0.0f, size, size);
        c(1);
        a(com.badlogic.gdx.graphics.b.c);
        a(false);
        e = com.badlogic.gdx.f.a.i.b;

        // Effect creation depends on settings.difficulty, not on the level field, so a forcedLevel
        // does not change it. It also runs after the shrink, so the effect is sized to the reduced
        // size.
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_SMALL && (game.settings.difficulty == 3 || game.settings.difficulty == 4)) {
            createEffect();
        }
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XLARGE && game.settings.difficulty == 1) {
            createEffect();
        }
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_LARGE && game.settings.difficulty == 2) {
            createEffect();
        }
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_MEDIUM && game.settings.difficulty == 2) {
            createEffect();
        }
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XXLARGE) {
            createEffect();
        }
    }

    GameTile(float tileSize, int tileType) {
        // Uses count 0, the current difficulty, and grid (-1, -1), which gives negative pixel
        // coordinates until setGridPosition is called.
        this(tileSize, tileType, 0, -1, -1.0f, -1.0f);
    }

    GameTile(float tileSize, int tileType, float x, float y) {
        this(tileSize, tileType, 0, -1, x, y);
    }

    /**
     * Goes through the overridden a(x, y), so the effect moves too.
     */
    final void applyPixelPosition() {
        a(pixelPosition.d, pixelPosition.e);
    }

    final void setPixelPosition(com.badlogic.gdx.math.o pos) {
        pixelPosition.a(pos);
        a(pixelPosition.d, pixelPosition.e);
    }

    /**
     * Only recomputes pixelPosition; applyPixelPosition is still needed to move the actor.
     */
    final void setGridPosition(float x, float y) {
        position.a(x, y);
        updatePixelPosition();
    }

    final void setColumn(int column) {
        // The row is fixed and x is 2 + column; column 3 gives (5, 7.15), or (5, 7.05) on XXLARGE.
        float y = (float) (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_XXLARGE ? 7.05f
                : 7.15f);
        setGridPosition((float) (2 + column), y);
    }

    private void updatePixelPosition() {
        pixelPosition.a(position.d * game.cellSizeA, position.e * game.cellSizeA);
    }

    @Override
    protected final void a(com.badlogic.gdx.f.a.h parent) {
        // After the base handling, the effect is passed to b_3.c each time this hook runs.
        super.a(parent);
        if (effect != null) {
            b_3.c(effect);
        }
    }

    @Override
    public final void a(float x, float y) {
        super.a(x, y);
        if (effect != null) {
            effect.a(x, y);
        }
    }

    @Override
    public final void a(float x, float y, int align) {
        // The effect receives plain x and y without align, and its own override then adds offset.
        super.a(x, y, align);
        if (effect != null) {
            effect.a(x, y);
        }
    }

    @Override
    public final void a(boolean visible) {
        super.a(visible);
        // Hiding the tile resets the effect; showing the tile again does not restore it.
        if (!visible) {
            resetEffect();
        }
    }

    @Override
    public final void d(float sx, float sy) {
        super.d(sx, sy);
        if (effect != null) {
            // The effect scale is the tile scale times the scale vector, for example 2 × 0.5 gives
            // 1.
            effect.d(sx * scale.d, sy * scale.e);
        }
    }

    @Override
    public final void h() {
        super.h();
        // Forwarded only while effect.f_3 is true.
        if (effect != null && effect.f_3) {
            effect.h();
        }
    }

    final void reinsert() {
        animateToSlot(pendingCount, true);
    }

    final void animateToSlot(int slot, boolean animate) {
        // For example, slot 3 at level 2 gives index 203.
        int effectIndex = slot + level * 100;
        resetEffect();
        clearAnimation();

        // With animate set, the tile's actions, scale and rotation are reset before the new
        // animation is applied.
        if (animate) {
            clearAnimation();
            b();
            f(1.0f);
            g(0.0f);
        }

        a(com.badlogic.gdx.graphics.b.c);
        game.uiFactory.applyObjektAnimation(this, effectIndex);
        // The effect's actions are cleared before bindObjekt runs, and then h is called on it.
        if (effect != null) {
            effect.b();
            game.uiFactory.bindObjekt(this);
            effect.h();
        }
    }

    final void stashCount() {
        savedCount = pendingCount;
        pendingCount = 0;
    }

    private void createEffect() {
        offset = new com.badlogic.gdx.math.o();
        scale = new com.badlogic.gdx.math.o(1.0f, 1.0f);
        // This anonymous subclass records every alpha it is given into fadeAlpha and shifts every
        // position by offset.
        effect = new AnimatedImage() {
            @Override
            public final void b(float red, float green, float blue, float alpha) {
                super.b(red, green, blue, alpha);
                fadeAlpha = alpha;
            }

            @Override
            public final void a(float x, float y) {
                super.a(x + offset.d, y + offset.e);
            }
        };
        effect.c(size, size);
        effect.c(1);
        effect.a(false);
        effect.useBlend = true;
    }

    /**
     * Restores scale, fadeAlpha and offset to their defaults and hides the effect, clearing its
     * actions and animation.
     */
    private void resetEffect() {
        if (effect == null) {
            return;
        }
        effect.a(false);
        scale.a(1.0f, 1.0f);
        fadeAlpha = 1.0f;
        offset.d = 0.0f;
        offset.e = 0.0f;
        effect.b();
        effect.clearAnimation();
        effect.f(1.0f);
        effect.g(0.0f);
        effect.a(com.badlogic.gdx.graphics.b.c);
    }

    final void fadeEffect(float alpha, float duration) {
        if (effect == null) {
            return;
        }
        // Adds an action built from the target alpha, duration and interpolation; it is a no-op
        // without an effect.
        effect.a(com.badlogic.gdx.f.a.a.a.b(alpha, duration, com.badlogic.gdx.math.f.y));
    }

    /**
     * Holds the values compared against type; the constructor checks SECOND and FOURTH.
     */
    static final class Kind {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;
        public static final int FIFTH = 5;
        private static final int[] VALUES = { FIRST, SECOND, THIRD, FOURTH, FIFTH };

        protected Kind() {
        }
    }
}
