/*
 * Builds the main menu scene. The constructor creates the background, the two emitter popups, the
 * headline group and eight buttons, places them, then attaches listeners and settles the update
 * message, the ads hint and any queued style. playIntro, called from the constructor, schedules
 * the headline and background animations on a full or a short path, stores the title scale and
 * offset in XmasAssets and creates the stars. Each star is scheduled to call placeStar, whose
 * action chain ends by calling placeStar again for the same index. placeStar reads the stars array
 * and the two XmasAssets values that playIntro sets, so playIntro has to run first.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Menu scene whose stars field is rebuilt by playIntro and indexed by placeStar.
 */
final class MainMenuScreen2 extends MenuScene {
    /**
     * Holds the 128 star images made in playIntro; each scheduled placeStar task reaches its star
     * through the index it captured.
     */
    AnimatedImage[] stars;
    /**
     * Made in the constructor before playIntro runs, because both intro paths act on it.
     */
    private AnimatedImage backgroundBlend;

    MainMenuScreen2(final AbstractGame owner, boolean first) {
        super(owner);

        idleAnimation = (com.badlogic.gdx.f.a.b.f) game.uiFactory.createMenuBackground();

        headlineGroup = game.uiFactory.createSlider(0.0f);

        secondaryPopup = new EmitterActor("menubackground");
        secondaryPopup.f(game.extraSpace);
        secondaryPopup.a(game.width / 2.0f, game.height / 2.0f,
                game.width, game.height);
        secondaryPopup.a(false);

        tutorialPopup = new EmitterActor("menuheadline");
        tutorialPopup.a(false);
        tutorialPopup.f(game.extraSpace);
        // The popup is placed from the "headline" child: headlineGroup.j / 2 minus half of
        // headline.n(), and headline.i_2 plus half of headline.k_2 plus a third of headline.o().
        tutorialPopup.a(headlineGroup.j / 2.0f - ((com.badlogic.gdx.f.a.b.i) headlineGroup.a("headline")).n() / 2.0f,
                headlineGroup.a("headline").i_2
                        + headlineGroup.a("headline").k_2 / 2.0f + ((com.badlogic.gdx.f.a.b.i) headlineGroup.a("headline")).o() / 3.0f);

        // On the first showing the headline group is moved so the headline sits at mid-screen. The
        // nova and sun start transparent and are faded in later by playIntro(true).
        if (first) {
            headlineGroup.c(game.height / 2.0f - (headlineGroup.k_2 - ((com.badlogic.gdx.f.a.b.i) headlineGroup.a("headline"))
                    .o()));
            headlineGroup.a("headlineNova").q_2.L = 0.0f;
            headlineGroup.a("headlineSun").q_2.L = 0.0f;
        }

        backgroundBlend = new AnimatedImage(game.assets.getRegion("menu_background_blend"));
        // Takes the same four values (h_3, i_2, j, k_2) from idleAnimation.
        backgroundBlend.a(idleAnimation.h_3, idleAnimation.i_2, idleAnimation.j,
                idleAnimation.k_2);
        backgroundBlend.useBlend = true;

        stage.a(backgroundBlend);
        stage.a(idleAnimation);
        idleAnimation.d(0);
        stage.a(secondaryPopup);
        stage.a(headlineGroup);

        headlineGroup.c(tutorialPopup);

        // The saved-game flag picks the label here and, in PlayButtonListener, whether a tap
        // continues the saved game or starts a new one.
        newGameButton = createMenuButton(game.strings.get(hasSavedGame ? "menu_continue" : "menu_newgame"));
        highscoreButton = createMenuButton(game.strings.get("menu_highscores"));
        tutorialButton = createMenuButton(game.strings.get("menu_manual"));
        tipsButton = createMenuButton(game.strings.get("menu_tips"));
        creditsButton = game.uiFactory.createTextButton(game.strings.get("menu_credits"));
        optionsButton = game.uiFactory.createTextButton(game.strings.get("menu_options"));
        stylesButton = game.uiFactory.createTextButton(game.strings.get("menu_styles"));
        adsButton = game.uiFactory.createTextButton(game.strings.get("menu_inapppurchases"));

        creditsButton.a(false);
        optionsButton.a(false);
        stylesButton.a(false);

        // Runs after backgroundBlend, headlineGroup and both popups exist, since the intro reads
        // all of them.
        playIntro(first);

        // Four slots of shortSide / 4 span one shortSide centred on the width. With width 1920 and
        // shortSide 1080, buttonGap is 270 and creditsGap is 420, so slot centres are 555, 825,
        // 1095 and 1365. Each slot subtracts half of creditsButton.j, not its own button's.
        float buttonGap = game.shortSide / 4.0f;
        float creditsGap = game.width / 2.0f - game.shortSide / 2.0f;
        // Not used in the placement below. It is passed to ButtonLayoutTask further down.
        float creditsY = game.bottomPadding + creditsButton.k_2 / 12.0f;
        creditsButton.a(creditsGap + buttonGap / 2.0f
                - creditsButton.j / 2.0f, -creditsButton.k_2);
        // stylesButton, adsButton and optionsButton reuse creditsButton.i_2 as their second value,
        // so they follow what the credits call left there.
        stylesButton.a(creditsGap + buttonGap
                + buttonGap / 2.0f - creditsButton.j / 2.0f, creditsButton.i_2);
        adsButton.a(creditsGap + buttonGap
                * 2.0f + buttonGap / 2.0f - creditsButton.j / 2.0f, creditsButton.i_2);
        optionsButton.a(creditsGap + buttonGap
                * 3.0f + buttonGap / 2.0f - creditsButton.j / 2.0f, creditsButton.i_2);

        // The height left over once the headline, the credits row and both paddings are removed.
        float buttonSpace = game.height - headlineGroup.k_2 - creditsButton.k_2
                - game.topPadding - game.bottomPadding;
        float buttonOffset = buttonSpace / 4.32f;
        // With buttonSpace 864, buttonOffset is 200 and buttonY is the base plus 720. The four
        // rows then sit at base + 720, 520, 320 and 120, which leaves 144 above the top row and
        // 120 below the lowest.
        float buttonY = game.bottomPadding + creditsButton.k_2 + buttonOffset * 3.60f;

        // Scaling happens only when four newGameButton heights exceed the space, and it never
        // enlarges. With k_2 250 and space 864, 1000 > 864 gives a scale of 0.864, applied to all
        // four main buttons.
        if (newGameButton.k_2 * 4.0f > buttonSpace) {
            float buttonScale = buttonSpace / (newGameButton.k_2 * 4.0f);
            newGameButton.f(buttonScale);
            highscoreButton.f(buttonScale);
            tutorialButton.f(buttonScale);
            tipsButton.f(buttonScale);
        }

        // The x value is 1.05 × game.width. The other three rows copy newGameButton.h_3, so all
        // four share it, and each row subtracts half its own k_2.
        newGameButton.a(game.width * 1.05f, buttonY - newGameButton.k_2 / 2.0f);
        highscoreButton.a(newGameButton.h_3, buttonY - buttonOffset
                - highscoreButton.k_2 / 2.0f);
        tutorialButton.a(newGameButton.h_3, buttonY - buttonOffset
                * 2.0f - tutorialButton.k_2 / 2.0f);
        tipsButton.a(newGameButton.h_3, buttonY - buttonOffset
                * 3.0f - tipsButton.k_2 / 2.0f);

        stage.a(newGameButton);
        stage.a(highscoreButton);
        stage.a(tutorialButton);
        stage.a(tipsButton);
        stage.a(creditsButton);
        stage.a(adsButton);
        stage.a(optionsButton);
        stage.a(stylesButton);

        final float centerX = game.width / 2.0f;
        // The zero delay wraps ButtonLayoutTask in an action, so it runs through the action system
        // rather than inside this constructor. It receives centerX (half of game.width) and the
        // creditsY computed earlier.
        stage.a(Actions.delay(0.0f,
                Actions.run(new ButtonLayoutTask(this, centerX, creditsY))));

        newGameButton.a(true);
        highscoreButton.a(true);
        tutorialButton.a(true);
        tipsButton.a(true);
        optionsButton.a(true);
        stylesButton.a(true);
        creditsButton.a(true);
        adsButton.a(true);

        // the update message is shown once for this version
        boolean message = game.settings.updateMessageId != 20180419;
        // A mismatched id is overwritten and the preference flag is set, so this branch runs once
        // per stored id.
        if (message) {
            game.settings.updateMessageId = 20180419;
            game.settings.preferences.putBoolean("menu_message_update", true);
        }

        // The tutorial hint is scheduled 3 s later only when no update message was raised on this
        // run.
        if (!message) {
            headlineGroup.a(Actions.delay(3.0f, Actions.run(tutorialHintRunner)));
        }

        activate();

        // Each listener receives this scene.
        newGameButton.a(new PlayButtonListener(this));

        highscoreButton.a(new HighscoreButtonListener(this));

        tutorialButton.a(new TutorialButtonListener(this));

        tipsButton.a(new TipsButtonListener(this));

        creditsButton.a(new CreditsButtonListener(this));

        optionsButton.a(new OptionsButtonListener(this));

        stylesButton.a(new StylesButtonListener(this));

        adsButton.a(new PurchaseButtonListener(this));

        // The ADS hint is set to true when the ADFREE product is owned or the app runs on WebGL.
        if (game.settings.styles.isOwned(StyleManager.ProductId.ADFREE) || Gdx
                .app.getType() == Application.ApplicationType.WebGL) {
            game.settings.hints.a(GameData.Hint.ADS, true);
        }

        // If the style for the current difficulty is not owned and none is queued (after a tried
        // style, the one kept from before the trial is), style 0 is queued instead. -1 means
        // nothing is pending. A queued style is loaded once here and then cleared.
        if (!game.settings.styles.isOwnedName("STYLE" + game.settings.difficulty) && game.lastStyle == -1) {
            game.lastStyle = 0;
        }
        if (game.lastStyle != -1) {
            game.assets.setLevel(game.lastStyle);
            game.lastStyle = -1;
        }
    }

    /**
     * This builds the intro. With fullIntro true it plays the full title sequence and the stars
     * wait 8.1 s. Otherwise it uses a short fade and the stars wait 1.0 s. It always recreates the
     * 128 stars and sets the title scale and position that placeStar reads.
     */
    @Override
    final void playIntro(boolean fullIntro) {
        AnimatedImage aniStar;

        // Four tints, one for each of subHeadline0 to subHeadline3. Only their first three
        // components are used, with the fourth forced to 1.
        Color[] colors =
                new Color[]{
                        new Color(1.0f, 0.8f, 0.8f, 1.0f),
                        new Color(0.8f, 1.0f, 0.8f, 1.0f),
                        new Color(0.8f, 0.8f, 1.0f, 1.0f),
                        new Color(1.0f, 1.0f, 0.8f, 1.0f)
                };
        // Child i starts its first action at 2.0 + i / 10 s and the colour chain at 3.0 + i / 10
        // s. For i = 2 that is 2.2 s and 3.2 s, with inner values of 1.0 and 2.0 (i / 2 and i / 2
        // + 1).
        for (int i = 0; i < 4; i++) {
            com.badlogic.gdx.f.a.b.i subSubHeadline = (com.badlogic.gdx.f.a.b.i) headlineGroup.a("subHeadline" + i);
            subSubHeadline.a(Actions.delay(2.0f + i / 10.0f, Actions.b(1.0f, 1.0f, null)));
            subSubHeadline.a(Actions.delay(3.0f + i / 10.0f,
                    Actions.a(Actions.a(Actions.a(i / 2.0f), Actions.color(new Color(
                            colors[i].I, colors[i].J, colors[i].K, 1.0f), 1.0f, null),
                            Actions.a(i / 2.0f + 1.0f),
                            Actions.color(Color.c, 1.0f, null)
                    ))));
        }

        float starDuration;
        if (fullIntro) {
            starDuration = 8.1f;

            // Fourth value 0 for both images on this path. The short path uses 0.5 for
            // idleAnimation only.
            idleAnimation.b(1.0f, 1.0f, 1.0f, 0.0f);
            backgroundBlend.b(1.0f, 1.0f, 1.0f, 0.0f);

            // The target value is game.height − topPadding − headlineGroup.k_2, reached over 0.75
            // s. The paired runnable plays the fall sound, enables both popups, restarts
            // tutorialPopup and moves it by headline.n() / 1.01 over 3.2 s.
            headlineGroup.a(Actions.a(
                    Actions.a(headlineGroup.h_3,
                            game.height - game.topPadding - headlineGroup.k_2,
                            0.75f, Interpolation.y),
                    Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            game.assets.playFallSound();

                            secondaryPopup.a(true);

                            tutorialPopup.restart();
                            tutorialPopup.a(true);

                            tutorialPopup.a(Actions.a(tutorialPopup.h_3
                                            + ((com.badlogic.gdx.f.a.b.i) headlineGroup.a("headline")).n() / 1.01f,
                                    tutorialPopup.i_2,
                                    3.20f, Interpolation.z));
                        }
                    })));

            com.badlogic.gdx.f.a.a.b innerAction = Actions.b(0.5f, 1.6f, Interpolation.y);
            // The outer action is obtained through Actions.action by class and wraps the 1.6 s
            // inner action.
            com.badlogic.gdx.f.a.a.n outerAction = Actions.action(com.badlogic.gdx.f.a.a.n.class);
            outerAction.a(innerAction);
            idleAnimation.a(outerAction);

            // The 1.6 s delay equals the inner action's duration above. After it come a 1.0 s step
            // to 1.0 and a 1.6 s step to 0.0.
            backgroundBlend.a(Actions.delay(1.6f, Actions.a(
                    Actions.b(1.0f, 1.0f, null),
                    Actions.b(0.0f, 1.6f, null))));

            // Nova and sun start at 0.8 s. On a first showing the constructor left them at 0.
            headlineGroup.a("headlineNova").a(Actions.delay(0.8f,
                    Actions.b(1.0f, 1.0f, null)));
            headlineGroup.a("headlineSun").a(Actions.delay(0.8f,
                    Actions.b(1.0f, 1.0f, null)));
        } else {
            starDuration = 1.0f;

            idleAnimation.b(1.0f, 1.0f, 1.0f, 0.5f);

            secondaryPopup.a(true);

            backgroundBlend.a(Actions.a(Actions.b(0.5f, 0.5f, null),
                    Actions.b(0.3f, 1.6f, null)));
        }

        // After starDuration the nova gets −1080 over 40 s, which is −27 per second. The sun gets
        // −360 over 20 s, which is −18 per second.
        headlineGroup.a("headlineNova").a(Actions.delay(starDuration,
                Actions.a(Actions.a(-1080.0f, 40.0f, null))));
        headlineGroup.a("headlineSun").a(Actions.delay(starDuration,
                Actions.a(Actions.a(-360.0f, 20.0f, null))));

        // game.assets must be an XmasAssets here and in placeStar, or the cast throws
        // ClassCastException.
        XmasAssets titleAssets = (XmasAssets) game.assets;
        com.badlogic.gdx.f.a.b_2 headline = headlineGroup.a("headline");
        // With headline.j 540 and headlineSize.d 1080, titleScale is 0.5. placeStar reads this
        // value and headlineOffset.
        titleAssets.titleScale = headline.j / titleAssets.headlineSize.d;
        titleAssets.headlineOffset.a(headline.h_3, headline.i_2);

        int skyLimit;
        skyLimit = 128;
        stars = new AnimatedImage[skyLimit];
        for (int i = 0; i < skyLimit; i++) {
            aniStar = new AnimatedImage(game.assets.getRegion("star"));
            // Both values are shortSide / 6, so 180 for a shortSide of 1080.
            aniStar.c(game.shortSide / 6.0f, game.shortSide / 6.0f);
            aniStar.c(1);
            aniStar.f(0.0f);
            aniStar.useBlend = true;

            headlineGroup.c(aniStar);

            stars[i] = aniStar;

            final int index = i;
            // Star starts are spread out by i / 59 s. With 128 stars the last one begins about
            // 2.15 s after the first. The first begins at starDuration, 8.1 s on the long path.
            stage.a(Actions.delay(starDuration
                            + i / 59.0f,
                    Actions.run(new UiFactory.IndexTask(index) {
                        @Override
                        public final void run() {
                            placeStar(index);
                        }
                    })));
        }

        game.assets.startMusic();
    }

    @Override
    final Group createButton(final String title) {
        Group ra;

        // A theme.unit of 110 gives a size of 100.
        float size = game.theme.unit / 1.1f;

        Image background = new Image(
                game.assets.getRegion("button_star"));
        background.a(0.0f, 0.0f, size, size);

        background.b(1.0f, 1.0f, 1.0f, 0.9f);
        background.c(1);
        background.d_3 = "buttonbackground";

        Label.LabelStyle textStyle = game.assets
                .getCurrentFont();

        // With textStyle.a.a.t at 1.5, scaleFactor is 30. A shortSide of 1080 then gives the label
        // (1080 / 1.8) / 30 = 20.
        float scaleFactor = textStyle.a.a.t * 20.0f;

        Label label = new Label(title,
                textStyle);
        label.e(1);
        label.h((game
                .shortSide / 1.8f) / scaleFactor);
        label.a(background.j / 2.0f - label.j / 2.0f, background.k_2 / 2.0f
                - label.k_2 / 2.0f);

        ra = new Group();
        ra.c(background);
        ra.c(label);
        // The group takes background.j and size, with the label placed from half the j and k_2
        // differences between background and label.
        ra.c(background.j, size);

        return ra;

    }

    // restarts the star animation from a new point around the headline
    private void placeStar(final int index) {
        float speed;
        float duration;

        XmasAssets ui = (XmasAssets) game.assets;
        // The point comes from a call chain on headlinePixels that uses titleScale and then
        // headlineOffset. It is correct only after playIntro has stored both.
        com.badlogic.gdx.math.o position = ui.headlinePixels.h()
                .b()
                .b(ui.titleScale)
                .c(ui.headlineOffset);
        // With a MathUtils.a() value of 0.5, speed is 0.7 + 0.15 ≈ 0.85 and duration is 2.5 s.
        speed = 0.7f + MathUtils.a() / 3.33f;
        duration = 2.0f + 1.0f * MathUtils.a();

        // The two values are reset to 0 so each restart begins from the same state. The position
        // subtracts half of j and k_2 from the point.
        stars[index].f(0.0f);
        stars[index].g(0.0f);
        stars[index].a(
                position.d - stars[index].j / 2.0f,
                position.e - stars[index].k_2 / 2.0f);
        // The first part runs −30 − 180 × MathUtils.a() over the full duration, for example −120
        // over 2.5 s. The second chain lasts duration / 1.5 + duration / 3, which equals duration
        // (1.667 + 0.833 = 2.5), and then restarts the star.
        stars[index].a(Actions.b(
                Actions.a(-30.0f - 180.0f * MathUtils.a(), duration, null),
                Actions.a(
                        Actions.b(speed, speed, duration / 1.5f, Interpolation.y),
                        Actions.b(0.0f, 0.0f, duration / 3.0f, Interpolation.z),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                // The next call is scheduled as an action, so placeStar returns
                                // before it runs and the endless loop does not deepen the stack.
                                placeStar(index);
                            }
                        }))));
    }
}
