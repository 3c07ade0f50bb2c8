/*
 * Builds the Christmas-styled UI pieces: menu backgrounds aligned to the title's sun, the loading
 * headline, a headline group with sun, glow and four letters, the highscore emitter, per-panel
 * particle effects and extra animations for tiles of kind FOURTH or FIFTH. measureTitle fills the
 * title scales and sun offsets that createBackgroundGroup and createSliderActor read, so those two
 * place things correctly only after it has run. A static block rewrites five entries of the
 * inherited frameOffsets table when the class is loaded.
 */
package de.belladex.magicalchemist;

/**
 * Christmas themed UI factory: snowy menu background, "XMAS" letters below the
 * headline and extra effects for some tiles.
 */
final class XmasUiFactory extends UiFactory {
    static {
        // frameOffsets is static and not declared here, so these writes change the inherited table
        // for any code that reads it once this class has been loaded.
        frameOffsets[0][11] = 2;
        frameOffsets[1][11] = 48;
        frameOffsets[2][4] = 8;
        frameOffsets[2][10] = 2;
        frameOffsets[2][11] = 0;
    }

    /**
     * Title measurements are filled in by measureTitle; before it runs they are all zero, so sliders
     * built earlier get a zero-scaled title and a sun at the title's left edge.
     */
    private float titleScale;
    /**
     * The smaller of the width-fit and height-fit scales against theme.sizeVector; used when a
     * slider shrinks to fit.
     */
    private float fittedTitleScale;
    /**
     * Distance from the title's left edge to the sun position: the width of "MAGIC" plus half of
     * the font's t value, both at titleScale.
     */
    private float sunOffset;
    /**
     * The same distance as sunOffset, computed at fittedTitleScale; createSliderActor must pair it
     * with that scale.
     */
    private float fittedSunOffset;
    /**
     * Width of the whole title at titleScale; createBackgroundGroup uses it to find where the
     * title starts.
     */
    private float titleWidth;

    @Override
    Object createFaintMenuBackground() {
        // The faint background differs from the menu background only in its starting alpha, 0.2
        // instead of 0.3.
        return createBackgroundGroup(0.2f);
    }

    @Override
    Object createMenuBackground() {
        return createBackgroundGroup(0.3f);
    }

    @Override
    void measureTitle() {
        com.badlogic.gdx.f.a.b.i.a style = game.assets.getCurrentFont();
        com.badlogic.gdx.f.a.b.i label = new com.badlogic.gdx.f.a.b.i("MAGIC ALCHEMIST", style);
        // widthFitScale divides sizeVector.d by the label's j with a 1.05 margin, and
        // heightFitScale divides sizeVector.e by k_2 with none; the smaller is kept. For example,
        // d 600 with j 500 gives about 1.143, and e 100 with k_2 80 gives 1.25, so
        // fittedTitleScale is about 1.143.
        float widthFitScale = game.theme.sizeVector.d / label.j / 1.05f;
        float heightFitScale = game.theme.sizeVector.e / label.k_2;
        this.fittedTitleScale = widthFitScale < heightFitScale ? widthFitScale : heightFitScale;
        // Same formula as the loading headline's scale in createLoadingHeadline, so the full-size
        // title matches the loading screen title.
        this.titleScale = game.shortSide / label.j / 1.05f;
        // Must be measured before the next line cuts the label text down to "MAGIC".
        this.titleWidth = label.n() * titleScale;
        label.a("MAGIC");
        // For example, "MAGIC" measuring 200 with t 20 at scale 1.5 gives 300 + 15 = 315.
        this.sunOffset = (label.n() * titleScale)
                + (style.a.a.t * titleScale) / 2;
        this.fittedSunOffset = (label.n() * fittedTitleScale)
                + (style.a.a.t * fittedTitleScale) / 2;
    }

    /**
     * Creates the menu background image. Once it is on a stage, dark fade
     * strips are added at its left and right edges when the screen width
     * differs from the game width.
     *
     * @param initialAlpha
     *            the alpha value for the background
     * @return the background image
     */
    private com.badlogic.gdx.f.a.b.f createBackgroundGroup(final float initialAlpha) {
        // titleLeft is where a centred title starts. The background is widened and shifted so that
        // the point 1/2.6785715 of the way across the image lands exactly at titleLeft +
        // sunOffset, under the sun.
        float titleLeft = (game.shortSide - titleWidth) / 2.0f;
        final float sunAnchorX = game.shortSide / 2.6785715f;
        // Worked example: shortSide 1000, titleWidth 900 and sunOffset 300 give titleLeft 50,
        // sunAnchorX about 373.33, backgroundWidth about 1046.67 and backgroundShiftX about 350 -
        // 390.76 = -40.76. The image point at -40.76 + 390.76 then sits at 350, the sun's x.
        float backgroundWidth = game.shortSide + 2 * (sunAnchorX - titleLeft - sunOffset);
        final float backgroundShiftX = titleLeft + sunOffset - backgroundWidth / 2.6785715f;

        com.badlogic.gdx.f.a.b.f background = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("menu_background")) {
            @Override
            protected void a(com.badlogic.gdx.f.a.h batch) {
                super.a(batch);
                // Only add the edge fades if the screen width differs from
                // the game width
                if (game.width != game.shortSide) {
                    // The strips are created and attached inside the draw override whenever
                    // game.width differs from game.shortSide, using the background's own h_3, i_2
                    // and k_2 for placement.
                    com.badlogic.gdx.f.a.b.f fadeLeft = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("fade"));
                    fadeLeft.a(com.badlogic.gdx.graphics.b.b);
                    fadeLeft.c(-game.unitSize * 0.5f, k_2);
                    fadeLeft.a(h_3 - fadeLeft.j, i_2);

                    com.badlogic.gdx.f.a.b.f fadeRight = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("fade"));
                    fadeRight.a(com.badlogic.gdx.graphics.b.b);
                    fadeRight.c(game.unitSize * 0.5f, k_2);
                    fadeRight.a(f() - fadeRight.j, i_2);

                    b_3.c(fadeLeft);
                    b_3.c(fadeRight);
                }
            }
        };
        // The image is taller than the game by height/12.8/2. For example, height 1280 gives 1280
        // + 50 = 1330.
        background.c(backgroundWidth, game.height + game.height
                / 12.8f / 2.0f);
        // The base x centres a shortSide-wide span on the screen width; backgroundShiftX then
        // moves the anchor point under the sun. For example, width 1200 and shortSide 1000 give
        // base 100.
        background.a((game.width / 2.0f) - (game.shortSide / 2.0f) + backgroundShiftX,
                0.0f);
        background.b(1.0f, 1.0f, 1.0f, initialAlpha);
        return background;
    }

    @Override
    com.badlogic.gdx.f.a.e createActor() {
        // Full-alpha slider; HighscoreScene uses this result as its top bar and sizes its scroll
        // view from it.
        return createSlider(1.0f);
    }

    @Override
    com.badlogic.gdx.f.a.e createLoadingHeadline() {
        float headlineWidth = game.shortSide;
        com.badlogic.gdx.f.a.b.i headline = new com.badlogic.gdx.f.a.b.i("MAGIC ALCHEMIST", game.assets.getCurrentFont());
        // Scaled so the headline spans the short side with a 1.05 margin. For example, shortSide
        // 1000 and j 800 give about 1.19.
        float headlineScale = headlineWidth / headline.j / 1.05f;
        headline.h(headlineScale);

        headline.c(headline.n(), Game2.computeBounds(headline).f);
        headline.d_3 = "headline";

        com.badlogic.gdx.f.a.b.i numberResult = new com.badlogic.gdx.f.a.b.i(game.strings.get("is_loading").toUpperCase(), game.assets.getCurrentFont());
        // The loading text gets 1/2.5 of the headline scale, e.g. 1.19 becomes about 0.48.
        numberResult.h(headlineScale / 2.5f);
        numberResult.c(numberResult.n(), numberResult.o());
        numberResult.e(1);
        // LoadFinishScene.goToMenu finds this label by the name "subHeadline", so renaming it
        // breaks that lookup.
        numberResult.d_3 = "subHeadline";

        com.badlogic.gdx.f.a.e group = new com.badlogic.gdx.f.a.e();
        group.c(headlineWidth, headline.k_2);
        // Centres the group horizontally. For example, width 1200 and headlineWidth 1000 give x
        // 100, with the group's top at game.height.
        group.a((game.width / 2.0f) - (group.j / 2.0f),
                game.height - group.k_2);
        group.r_2 = group.i_2;

        headline.a((headlineWidth / 2) - (headline.j / 2), group.k_2 - headline.k_2);
        // The negative y, 1.3 times the label's own k_2, places the loading text below the group's
        // origin, under the headline.
        numberResult.a((group.j / 2) - (numberResult.j / 2), -numberResult.k_2
                * 1.3f);

        group.c(headline);
        group.c(numberResult);
        return group;
    }

    /**
     * Builds the headline group: the title scaled by titleScale or fittedTitleScale, a supernova
     * glow and an animated sun centred on the title's sun offset, and, unless initialAlpha is -1,
     * four letters below the title. The group is availableWidth wide and its top sits topPadding
     * below the top of the screen.
     */
    @Override
    com.badlogic.gdx.f.a.e createSliderActor(final float initialAlpha, float availableWidth, boolean shrinkToFit) {
        float sunCoronaSize = game.shortSide;
        float sunSize = game.shortSide / 8.0f;

        // Smaller sun and glow when shrinking to fit
        if (shrinkToFit) {
            // For example, shortSide 960 gives a 960 glow and a 120 sun at full size, but 320 and
            // 60 when shrinking to fit.
            sunCoronaSize = game.shortSide / 3.0f;
            sunSize = game.shortSide / 16.0f;
        }

        com.badlogic.gdx.f.a.b.i logo = new com.badlogic.gdx.f.a.b.i("MAGIC ALCHEMIST", game.assets.getCurrentFont());
        logo.h(shrinkToFit ? fittedTitleScale : titleScale);
        logo.d_3 = "headline";
        logo.c(logo.n(), Game2.computeBounds(logo).f);

        // Supernova glow behind the sun
        com.badlogic.gdx.f.a.b.f sunCorona = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("background_supernova"));
        sunCorona.c(sunCoronaSize, sunCoronaSize);
        sunCorona.c(1);
        sunCorona.d_3 = "headlineNova";

        // Sun placed on the headline
        AnimatedImage sun = new AnimatedImage(game.assets.getRegion("background_sonne"));
        sun.c(sunSize, sunSize);
        sun.c(1);
        sun.useBlend = true;
        sun.d_3 = "headlineSun";

        com.badlogic.gdx.f.a.e group = new com.badlogic.gdx.f.a.e();

        float logoWidth;
        // -1 means no letters: logoWidth stays 0, so the group is exactly as tall as the title.
        if (initialAlpha != -1.0f) {
            // XMAS letters below the headline
            com.badlogic.gdx.f.a.b.i.a xmasStyle = game.assets.clearFont;
            // The letters' x values step by availableWidth/4.5 from the centre minus two steps.
            // For example, width 900 gives a step of 200 and x values 50, 250, 450 and 650.
            float letterSpacing = availableWidth / 4.5f;
            // The letter scale follows the title: its o() divided by 1.4 and by the clear font's
            // a.a.h, e.g. 140 and 50 give 2.0. logoWidth is that font's a.a.i at this scale and is
            // added to the group's height below.
            float letterScale = logo.o() / 1.4f / xmasStyle.a.a.h;
            logoWidth = xmasStyle.a.a.i * letterScale;
            for (int index = 0; index < 4; index++) {
                com.badlogic.gdx.f.a.b.i xmasLetter = new com.badlogic.gdx.f.a.b.i("XMAS".substring(index, index + 1), xmasStyle);
                xmasLetter.h(letterScale);
                // Only the letters take initialAlpha; the title, glow and sun keep their own
                // colour.
                xmasLetter.b(1.0f, 1.0f, 1.0f, initialAlpha);
                xmasLetter.e(1);
                xmasLetter.d(letterSpacing);
                xmasLetter.d_3 = "subHeadline" + index;
                // The negative y, built from labelTopOffset plus half the descent, hangs each
                // letter below the group's origin.
                xmasLetter.a(
                        (availableWidth / 2.0f) - 2 * letterSpacing + index
                                * letterSpacing, -Game2.labelTopOffset(xmasLetter)
                                - (Game2.labelDescent(xmasLetter) / 2));
                group.c(xmasLetter);
            }
        } else {
            logoWidth = 0.0f;
        }

        group.c(sunCorona);
        group.c(logo);
        group.c(sun);

        // The size must be set before the next line, which reads the group's k_2. The title's y
        // then equals logoWidth. For example, a title k_2 of 100 with logoWidth 60 gives a group
        // height of 160 and a title y of 60.
        group.c(availableWidth, logo.k_2 + logoWidth);
        logo.a((availableWidth / 2.0f) - (logo.j / 2),
                group.k_2 - logo.k_2);

        // The sun offset measured in measureTitle must match the scale chosen for the logo above, or
        // the sun drifts off the word gap.
        float sunCenterX = logo.h_3 + (shrinkToFit ? fittedSunOffset : sunOffset);
        float sunCenterY = logo.i_2 + logo.k_2 / 2.0f;
        sun.a(sunCenterX - sun.j / 2.0f, sunCenterY - sun.k_2 / 2.0f);
        sunCorona.a(sunCenterX - sunCorona.j / 2.0f, sunCenterY
                - sunCorona.k_2 / 2.0f);

        group.c(18);

        // Top-aligned: the group's top lands topPadding below game.height.
        group.a((game.width / 2.0f) - (group.j / 2.0f), game.height
                - game.topPadding - group.k_2);

        return group;
    }

    @Override
    EmitterActor createHighscoreEmitter() {
        EmitterActor emitter = new EmitterActor();
        // bindPanel adds the "star" effect when it is given the panel name "highscores".
        emitter.loadEffect("highscores");
        emitter.a(game.width / 2.0f, game.height / 2.0f, game.width, game.height);
        emitter.f(game.extraSpace);
        return emitter;
    }

    @Override
    void bindPanel(String panelName, EmitterActor emitter) {
        // Each known name adds snow, smoke, sun or star effects; any other name adds nothing. A
        // null panelName throws NullPointerException, because equals is called on it.
        if (panelName.equals("menubackground")) {
            emitter.addEffect("emitter_snow");
        } else if (panelName.equals("menuheadline")) {
            emitter.addEffects("emitter_smoke", "emitter_sun");
        } else if (panelName.equals("gameheadline")) {
            emitter.addEffect("emitter_sun");
        } else if (panelName.equals("fusion")) {
            emitter.addEffects("emitter_smoke", "emitter_sun");
        } else if (panelName.equals("last")) {
            emitter.addEffects("emitter_smoke", "emitter_sun");
        } else if (panelName.equals("flyscore")) {
            emitter.addEffect("emitter_smoke");
        } else if (panelName.equals("list")) {
            emitter.addEffects("emitter_smoke", "emitter_sun");
        } else if (panelName.equals("touch")) {
            emitter.addEffect("emitter_sun");
        } else if (panelName.equals("highscores")) {
            emitter.addEffect("star");
        }
    }

    @Override
    void applyObjektAnimation(final GameTile objekt, int id) {
        // The parent's animation is applied first; the extra action below is added on top of it.
        super.applyObjektAnimation(objekt, id);
        final boolean insaneObjekt = objekt.type == GameTile.Kind.FOURTH || objekt.type == GameTile.Kind.FIFTH;

        // Only tiles of kind FOURTH or FIFTH with id 212 get the extra animation; every other tile
        // keeps just the parent's.
        if (insaneObjekt && id == 212) {
            objekt.a(com.badlogic.gdx.f.a.a.a.a(
                    com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.b(
                                    com.badlogic.gdx.f.a.a.a.a(
                                            com.badlogic.gdx.f.a.a.a.b(1.4f, 1.4f, 1.0f,
                                                    com.badlogic.gdx.math.f.y),
                                            com.badlogic.gdx.f.a.a.a.a(2.0f),
                                            com.badlogic.gdx.f.a.a.a
                                                    .b(1.0f, 1.0f, 1.0f, com.badlogic.gdx.math.f.y)),
                                    com.badlogic.gdx.f.a.a.a.a(360.0f, 4.0f,
                                            com.badlogic.gdx.math.f.M)),
                            com.badlogic.gdx.f.a.a.a.a(9.0f))));
        }
    }

    @Override
    void bindObjekt(final GameTile tile) {
        // Only FOURTH or FIFTH tiles at level 2 get a layer. pendingCount 6, 8, 10 and 12 each
        // pick a region and an animation; any other count sets neither, but the sizing block at
        // the end still runs when effectActor.f_3 is set.
        final boolean insaneObjekt = tile.type == GameTile.Kind.FOURTH || tile.type == GameTile.Kind.FIFTH;

        final AnimatedImage effectActor = tile.effect;
        if (insaneObjekt) {
            if (tile.level == 2) {
                if (tile.pendingCount == 6) {
                    // flickering background
                    effectActor.setRegion(game.assets
                            .getRegion("objekt_206_layer"));
                    effectActor.q_2.L = 0.05f;
                    effectActor.a(true);
                    effectActor.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.a(
                                    com.badlogic.gdx.f.a.a.a
                                            .b(1.0f, 0.1f, null),
                                    com.badlogic.gdx.f.a.a.a
                                            .b(0.1f, 0.1f, null))));
                } else if (tile.pendingCount == 8) {
                    // multicolor background
                    effectActor.setRegion(game.assets
                            .getRegion("objekt_208_layer"));
                    // This layer starts with alpha 0.
                    effectActor.b(1.0f, 1.0f, 1.0f, 0.0f);

                    effectActor.a(true);
                    // The outer action takes tile.position.e + 1.0 as its first argument, so this
                    // value differs from tile to tile.
                    effectActor
                            .a(com.badlogic.gdx.f.a.a.a.a(
                                    tile.position.e + 1.0f,
                                    com.badlogic.gdx.f.a.a.a
                                            .a(com.badlogic.gdx.f.a.a.a
                                                    .a(com.badlogic.gdx.f.a.a.a
                                                                    .a(5.0f),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(1.0f,
                                                                                    0.0f,
                                                                                    0.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(0.0f,
                                                                                    0.0f,
                                                                                    0.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(1.0f,
                                                                                    1.0f,
                                                                                    0.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(0.0f,
                                                                                    0.0f,
                                                                                    0.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(0.0f,
                                                                                    0.6f,
                                                                                    1.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y),
                                                            com.badlogic.gdx.f.a.a.a
                                                                    .a(new com.badlogic.gdx.graphics.b(0.0f,
                                                                                    0.0f,
                                                                                    0.0f,
                                                                                    0.8f),
                                                                            5.0f, com.badlogic.gdx.math.f.y)))));
                } else if (tile.pendingCount == 10) {
                    // fading multicolor background
                    effectActor.setRegion(game.assets
                            .getRegion("objekt_210_layer"));
                    // q_2.L is set here, before the actions are built, because the colour steps
                    // below read effectActor.q_2.L as their last component at build time. Moving
                    // this line would bake in the previous value.
                    effectActor.q_2.L = 1.0f;
                    effectActor.a(true);
                    effectActor
                            .a(com.badlogic.gdx.f.a.a.a
                                    .a(com.badlogic.gdx.f.a.a.a
                                            .a(com.badlogic.gdx.f.a.a.a
                                                            .b(0.0f, 2.0f, null),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(com.badlogic.gdx.math.g
                                                                    .a(4.0f, 8.0f)),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(new com.badlogic.gdx.graphics.b(1.0f, 1.0f,
                                                                            1.0f,
                                                                            effectActor.q_2.L),
                                                                    4.0f, null),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(new com.badlogic.gdx.graphics.b(1.0f, 0.0f,
                                                                            0.0f,
                                                                            effectActor.q_2.L),
                                                                    4.0f, null),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(new com.badlogic.gdx.graphics.b(1.0f, 0.0f,
                                                                            1.0f,
                                                                            effectActor.q_2.L),
                                                                    4.0f, null),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(new com.badlogic.gdx.graphics.b(0.0f, 0.0f,
                                                                            1.0f,
                                                                            effectActor.q_2.L),
                                                                    4.0f, null),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .b(0.0f,
                                                                    2.0f, null))));

                } else if (tile.pendingCount == 12) {
                    // rotating background
                    effectActor.setRegion(game.assets.getFrame("objekt", 212));
                    // Unlike the other branches, this layer uses frame 212 of the "objekt"
                    // sequence rather than a named layer region.
                    effectActor.q_2.L = 0.05f;
                    effectActor.a(true);
                    effectActor.a(com.badlogic.gdx.f.a.a.a.a(
                            com.badlogic.gdx.f.a.a.a.a(
                                    com.badlogic.gdx.f.a.a.a
                                            .b(com.badlogic.gdx.f.a.a.a
                                                            .a(com.badlogic.gdx.f.a.a.a
                                                                            .b(0.5f, 0.2f, null),
                                                                    com.badlogic.gdx.f.a.a.a
                                                                            .a(3.4f),
                                                                    com.badlogic.gdx.f.a.a.a
                                                                            .b(0.05f, 0.4f, null)),
                                                    com.badlogic.gdx.f.a.a.a
                                                            .a(360.0f, 4.12f,
                                                                    com.badlogic.gdx.math.f.M)),
                                    com.badlogic.gdx.f.a.a.a.a(8.88f))));
                }
                // The layer is sized to tile.size in both directions and placed at the tile's h_3
                // and i_2, so it covers the tile it belongs to.
                if (effectActor.f_3) {
                    effectActor.c(tile.size, tile.size);
                    effectActor.f(1.0f);
                    effectActor.c(1);
                    effectActor.f(1.0f);
                    effectActor.a(tile.h_3, tile.i_2);
                    effectActor.useBlend = true;
                }
            }
        }
    }

    @Override
    AnimationParams createObjektInfo(int id, int level) {
        AnimationParams params = new AnimationParams();
        if (level == 0) {
            if (id == 12) {
                params.leadFrames = 3;
                params.frameDuration = 1.0f;
            }
        } else if (level == 2) {
            if (id == 205) {
                params.playMode = com.badlogic.gdx.graphics.g2d.a.a_2.e;
                params.leadFrames = com.badlogic.gdx.math.g.a(16, 32);
                params.tailFrames = com.badlogic.gdx.math.g.a(32, 64);
            }
        }
        return params;
    }
}
