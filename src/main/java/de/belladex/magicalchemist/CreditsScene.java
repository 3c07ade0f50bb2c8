/*
 * Builds the credits screen: a menu background, header, menu button and version label go straight
 * onto the stage, and the rest goes into one scroll view. The scroll view holds, in order, three
 * credit sections, a vote label, a row of two link buttons, a "more" label and a zigzag row of
 * eight ad icons. Every entry gets a delayed action chain, so the entries appear one after another
 * from about 0.3 s to 2.65 s after construction. The two buttons open store pages chosen from the
 * running platform through Gdx.net.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

final class CreditsScene extends SceneScreen {

    /**
     * Builds every actor and its animation here, so the screen needs no further setup calls.
     */
    CreditsScene(final AbstractGame owner) {
        super(owner, SceneType.SCENE_CREDITS);

        // ##########     HEADER    ##########

        b_2 header = game.uiFactory.createActor();
        // The background goes onto the stage before the header, which puts it underneath.
        stage.a((b_2) game.uiFactory.createMenuBackground());
        stage.a(header);

        super.addMenuButton();

        com.badlogic.gdx.f.a.b.i.a largeStyle = game.assets.defaultFont;
        com.badlogic.gdx.f.a.b.i.a smallStyle = game.assets.clearFont;

        // add version number
        com.badlogic.gdx.f.a.b.i versionLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("version"), smallStyle);
        // The argument is 1.8 unit sizes divided by the small style's font metric; with unitSize
        // 20 and a metric of 36 it is 1.0.
        versionLabel.h(1.8f * game.unitSize / smallStyle.a.a.h);
        versionLabel.c(versionLabel.n(),
                versionLabel.o());
        // x is the left edge of the centred short-side column plus one unit; with width 800,
        // shortSide 480 and unitSize 20 that is 400 - 240 + 20 = 180. y drops half the label
        // descent below bottomPadding.
        versionLabel.a(game.width / 2f - game.shortSide / 2f + game.unitSize,
                game.bottomPadding - Game2.labelDescent(versionLabel) / 2f);
        stage.a(versionLabel);

        // ##########     CONTENT    ##########
        a_2<b_2> sections = new a_2<b_2>(10);
        // One unit of margin is left on each side, so every section is shortSide - 2 units wide; a
        // shortSide of 480 and a unitSize of 20 give 440.
        float sectionWidth = game.shortSide - game.unitSize * 2;

        float titleSize = 2.5f * game.unitSize / largeStyle.a.a.h;
        float nameSize = 2f * game.unitSize / smallStyle.a.a.h;

        // credits
        for (int i = 1; i < 4; i++) {
            // Each string is a title and names separated by '#'. A string without '#' throws on
            // creditSplit[1].
            String[] creditSplit = game.strings.get("credits" + i).split("#");
            com.badlogic.gdx.f.a.b.i titleLabel = new com.badlogic.gdx.f.a.b.i(creditSplit[0], largeStyle);
            titleLabel.h(titleSize);
            titleLabel.e(1);
            titleLabel.c(titleLabel.n(),
                    titleLabel.o());
            titleLabel.b(1f, .8f, 0f, 0f);
            com.badlogic.gdx.f.a.b.i nameLabel = new com.badlogic.gdx.f.a.b.i(creditSplit[1], smallStyle);
            nameLabel.h(nameSize);
            nameLabel.e(1);
            nameLabel.c(nameLabel.n(),
                    nameLabel.o());
            nameLabel.b(1f, 1f, 1f, 0f);

            com.badlogic.gdx.f.a.e section = new com.badlogic.gdx.f.a.e();
            // The section is exactly as tall as the title plus the names. The title sits on top
            // and the names sit directly under it.
            section.c(sectionWidth, titleLabel.k_2 + nameLabel.k_2);

            // The title starts at x = game.width, beyond the right edge, and the action below
            // slides it in.
            titleLabel.a(game.width,
                    section.k_2 - titleLabel.k_2);
            nameLabel.a(sectionWidth / 2 - nameLabel.j / 2,
                    section.k_2 - titleLabel.k_2 - nameLabel.k_2);
            section.c(titleLabel);
            section.c(nameLabel);
            // Sections start 0.3 s apart (0.3, 0.6 and 0.9 s). Within each section the title moves
            // to its centred x over 2 s, and the names start 0.25 s after their title.
            float offset = i * .3f;
            titleLabel.a(com.badlogic.gdx.f.a.a.a.a(offset, com.badlogic.gdx.f.a.a.a.b(
                    com.badlogic.gdx.f.a.a.a.a(game.width, titleLabel.i_2, 0f, null),
                    com.badlogic.gdx.f.a.a.a.b(1f, 1f, null),
                    com.badlogic.gdx.f.a.a.a.a(sectionWidth / 2 - titleLabel.j / 2, titleLabel.i_2, 2.f,
                            com.badlogic.gdx.math.f.O))));
            nameLabel.a(com.badlogic.gdx.f.a.a.a.a(offset + .25f, com.badlogic.gdx.f.a.a.a.b(1f, 2f, null)));
            sections.a(section);
        }

        // vote ourselves
        com.badlogic.gdx.f.a.b.i voteLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("credits_vote"), smallStyle);
        voteLabel.h(nameSize);
        voteLabel.e(1);
        // Passes sectionWidth before the k() call and before copying j back as the size. This lets
        // the long vote text use the full section width.
        voteLabel.d(sectionWidth);
        voteLabel.k();
        voteLabel.c(voteLabel.j,
                voteLabel.o());
        voteLabel.b(1f, .8f, 0f, 0f);

        // more games
        com.badlogic.gdx.f.a.b.i moreLabel = new com.badlogic.gdx.f.a.b.i(game.strings.get("credits_more"), smallStyle);
        moreLabel.h(nameSize);
        moreLabel.c(sectionWidth, moreLabel.o());
        moreLabel.e(1);
        moreLabel.b(1f, .8f, 0f, 0f);

        // Each label gets its own group sized to that label, so the scroll view sees one entry per
        // label.
        com.badlogic.gdx.f.a.e votingGroup = new com.badlogic.gdx.f.a.e();
        votingGroup.c(voteLabel.j, voteLabel.k_2);
        votingGroup.c(voteLabel);
        com.badlogic.gdx.f.a.e moreGroup = new com.badlogic.gdx.f.a.e();
        moreGroup.c(moreLabel.j, moreLabel.k_2);
        moreGroup.c(moreLabel);

        com.badlogic.gdx.f.a.e ratingButton = game.uiFactory
                .createTextButton(
                        game.strings.get("credits_rating"));
        ratingButton.b(1f, 1f, 1f, 0f);
        ratingButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer,
                                     int button) {
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    AdService adService = game.adService;
                }
                // The store link is looked up as a string key: "ad-" + app_string + "-" + the
                // platform enum name. With app_string "foo" on Android the key is
                // "ad-foo-Android".
                String ratingUrl = "ad-"
                        + game.strings.get("app_string");
                Application.ApplicationType platform = Gdx.app
                        .getType();
                // Any platform other than Android or iOS is treated as Desktop, so only three keys
                // per app are needed.
                if (platform != Application.ApplicationType.Android && platform != Application.ApplicationType.iOS) {
                    platform = Application.ApplicationType.Desktop;
                }
                ratingUrl += "-" + platform.toString();
                Gdx.net.openURI(game.strings.get(ratingUrl));
                return true;
            }
        });
        com.badlogic.gdx.f.a.e moreGamesButton = game.uiFactory
                .createTextButton(
                        game.strings.get("credits_moregames"));
        moreGamesButton.b(1f, 1f, 1f, 0f);
        moreGamesButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer,
                                     int button) {
                Application.ApplicationType platform = Gdx.app
                        .getType();
                // The more-games link is fixed per platform rather than read from the strings.
                // Desktop and other platforms use the same page family as Android.
                switch (platform) {
                    case iOS:
                        Gdx.net.openURI(
                                "https://itunes.apple.com/de/developer/example-games/id100000000");
                        break;
                    case Android:
                        Gdx.net.openURI(
                                "https://play.google.com/store/apps/dev?id=1000000000000000000");
                        break;
                    default:
                        Gdx.net.openURI(
                                "https://play.google.com/store/apps/developer?id=example-games");
                        break;
                }
                return true;
            }
        });
        // 1/3.5 and 1/1.4 add up to 1, so the two buttons sit symmetrically at about 28.6% and
        // 71.4% of the section width.
        ratingButton.b(sectionWidth / 3.5f
                - ratingButton.j / 2);
        moreGamesButton.b(sectionWidth / 1.4f
                - moreGamesButton.j / 2);

        com.badlogic.gdx.f.a.e buttonGroup = new com.badlogic.gdx.f.a.e();
        buttonGroup.c(sectionWidth, ratingButton.k_2);
        buttonGroup.c(ratingButton);
        buttonGroup.c(moreGamesButton);

        // add ads
        String[] ads = {"classic",
                "halloween",
                "xmas",
                "springtime",
                "underthesea",
                "animalkingdom",
                "shuffle",
                "mindsensus"};
        // With eight icons each one is sectionWidth/8 wide. Each column steps by 7/8 of that
        // because neighbours overlap by one eighth.
        final float buttonSize = sectionWidth / 8;
        float overlap = .125f * buttonSize;
        float columnSize = buttonSize - overlap;
        float adsWidth = columnSize * ads.length;
        // The row is centred. For a sectionWidth of 640: buttonSize 80, overlap 10, column 70, row
        // width 560, start x = 320 - 280 = 40.
        float adsX = sectionWidth / 2 - adsWidth / 2;
        com.badlogic.gdx.f.a.e adsGroup = new com.badlogic.gdx.f.a.e();
        adsGroup.b(1, 1, 1, 0);
        adsGroup.c(sectionWidth, buttonSize);
        adsGroup.c(1);
        for (int i = 0; i < ads.length; i++) {
            com.badlogic.gdx.f.a.b.f adIcon = new com.badlogic.gdx.f.a.b.f(
                    game.assets.getRegion("ad-button-" + ads[i]));
            adIcon.c(buttonSize, buttonSize);
            // Odd-indexed icons drop by the overlap (10 in the example above), which gives the
            // zigzag.
            float paddingY = (i % 2) * overlap;
            adIcon.a(adsX + i * columnSize,
                    0 - paddingY);
            adsGroup.c(adIcon);
        }
        // The sections already hold the three credit blocks; appending here fixes the scroll order
        // of the remaining entries.
        sections.a(votingGroup);
        sections.a(buttonGroup);
        sections.a(moreGroup);
        sections.a(adsGroup);

        // The view starts one unit plus bottomPadding above the bottom. It ends two unit sizes
        // below header.i_2, so the header area stays clear.
        game.uiFactory.createScrollView(
                game.unitSize / 2f,
                game.theme.unit + game.bottomPadding,
                sectionWidth,
                header.i_2
                        - game.unitSize * 2
                        - game.theme.unit
                        - game.bottomPadding,
                sections, stage);

        menuButton.h();

        // staggered fly-in of the remaining sections
        voteLabel.a(com.badlogic.gdx.f.a.a.a.a(1.45f, com.badlogic.gdx.f.a.a.a.b(
                com.badlogic.gdx.f.a.a.a.a(game.width, 0f, 0f, null),
                com.badlogic.gdx.f.a.a.a.b(1f, 1f, null),
                com.badlogic.gdx.f.a.a.a.a(0f, 0f, 2.5f - .5f, com.badlogic.gdx.math.f.O))));

        ratingButton.a(com.badlogic.gdx.f.a.a.a.a(1.75f, com.badlogic.gdx.f.a.a.a.b(1f, 1f, null)));
        moreGamesButton.a(com.badlogic.gdx.f.a.a.a.a(1.9000001f, com.badlogic.gdx.f.a.a.a.b(1f, 1f, null)));

        // moreLabel slides back from the right edge to the x it had before, h_3, in the same way.
        moreLabel.a(com.badlogic.gdx.f.a.a.a.a(2.3500001f, com.badlogic.gdx.f.a.a.a.b(
                com.badlogic.gdx.f.a.a.a.a(game.width, moreLabel.i_2, 0f, null),
                com.badlogic.gdx.f.a.a.a.b(1f, 1f, null),
                com.badlogic.gdx.f.a.a.a.a(moreLabel.h_3,
                        moreLabel.i_2, 2.5f - .5f, com.badlogic.gdx.math.f.O))));

        adsGroup.a(com.badlogic.gdx.f.a.a.a.a(2.65f, com.badlogic.gdx.f.a.a.a.b(1f, 1f, null)));
    }
}
