/*
 * Builds the options screen: a scrolling list of option buttons for music, sound, orientation,
 * vibration, purchases, consent, language and country, plus a country picker window that
 * setCountryWindowVisible toggles over the list. The music and sound buttons only push 0 or 1 into
 * their sliders. The slider listeners are the only code here that writes musicVolume and
 * soundVolume and updates those buttons' checked state. Every choice is written straight into
 * game.settings as the user acts. countryIndexByCode, countryNames, countryCodes and the entries
 * of countryList all share one index, which setCountry and setCountryWindowVisible depend on.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;

final class OptionsScene extends SceneScreen {
    com.badlogic.gdx.f.a.e musicButton;
    com.badlogic.gdx.f.a.b.o musicSlider;
    com.badlogic.gdx.f.a.e motionButton;
    com.badlogic.gdx.f.a.e soundButton;
    com.badlogic.gdx.f.a.b.o soundSlider;

    private com.badlogic.gdx.f.a.e consentButton;
    private com.badlogic.gdx.f.a.e buyButton;
    private com.badlogic.gdx.f.a.e countryButton;
    private com.badlogic.gdx.f.a.b.q countryList;
    /**
     * Maps a three-letter country code to its index in countryNames, countryCodes and countryList;
     * a code that is absent yields null, which setCountry checks for.
     */
    private com.badlogic.gdx.utils.v<String, Integer> countryIndexByCode;
    private String[] countryNames;
    String[] countryCodes;
    com.badlogic.gdx.f.a.b.l countryWindow;
    private com.badlogic.gdx.f.a.e overlay;
    private com.badlogic.gdx.f.a.e orientationButton;
    private com.badlogic.gdx.f.a.e languageButton;

    OptionsScene(AbstractGame gameFacade) {
        super(gameFacade, SceneType.SCENE_OPTIONS);
        com.badlogic.gdx.f.a.b_2 header = game.uiFactory.createActor();
        stage.a((com.badlogic.gdx.f.a.b_2) game.uiFactory.createMenuBackground());
        stage.a(header);

        // The language toggle is offered only when this holds: DEU in the device country, the
        // language or the chosen country, or AUT or CHE in the device country or the chosen
        // country.
        boolean germanSpeaking = game.settings.deviceCountry.equals("DEU")
                || game.settings.language.equals("DEU")
                || game.settings.country.equals("DEU")
                || game.settings.deviceCountry.equals("AUT")
                || game.settings.country.equals("AUT")
                || game.settings.deviceCountry.equals("CHE")
                || game.settings.country.equals("CHE");

        addMenuButton();


        musicButton = game.uiFactory.createOptionButton(game.strings.get("optionsbackgroundmusic"));
        musicButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            // Sends 0 to the slider when any music volume is set and 1 when it is 0; the setting
            // itself is left to the slider's listener below.
            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                if (game.settings.musicVolume > 0) {
                    musicSlider.h(0);
                } else {
                    musicSlider.h(1);
                }
                return true;
            }
        });

        // Knob and track sizes both derive from this; e.g. unitSize 20 gives a sliderSize of 60,
        // and 60 / 5 = 12 for the track.
        float sliderSize = game.unitSize * 3f;

        com.badlogic.gdx.f.a.b.f sliderBackground = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("slider_background"));
        com.badlogic.gdx.f.a.b.f sliderKnob = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("slider_button"));
        sliderKnob.t.c(sliderSize);
        sliderKnob.t.b(sliderSize);
        sliderBackground.t.c(sliderSize / 5f);
        sliderBackground.t.a(sliderSize / 5f);

        // This one style instance is shared by the music and sound sliders.
        com.badlogic.gdx.f.a.b.o.a sliderStyle = new com.badlogic.gdx.f.a.b.o.a();
        sliderStyle.c = sliderKnob.t;
        sliderStyle.a = sliderBackground.t;
        musicSlider = new com.badlogic.gdx.f.a.b.o(sliderStyle);
        musicSlider.c(musicButton.j - game.theme.unit * 1.1f, sliderSize);
        musicSlider.a(musicButton.a("label").h_3, musicButton.k_2 / 3.5f - musicSlider.k_2 / 2f);
        musicSlider.a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void a() {
                float val = musicSlider.u;
                // The inequality check makes the listener do nothing when the value equals the
                // stored volume, so music is started or stopped only on a real change.
                if (game.settings.musicVolume != val) {
                    game.settings.musicVolume = val;
                    if (game.settings.musicVolume == 0) {
                        // stop the music if it is currently playing
                        GameAssets assets = game.assets;
                        if (assets.music != null && assets.music.d()) {
                            assets.music.b();
                        }
                        game.uiFactory.setButtonChecked(musicButton, false);
                    } else {
                        // Any volume above 0 starts the music and checks the button; 0 is the only
                        // value that unchecks it.
                        game.assets.startMusic();
                        game.uiFactory.setButtonChecked(musicButton, true);
                    }
                }
            }
        });
        musicSlider.h(game.settings.musicVolume);

        // The slider is added into the button, so it scrolls with the button inside the option
        // list.
        musicButton.c(musicSlider);

        soundButton = game.uiFactory.createOptionButton(game.strings.get("optionssounds"));
        soundButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                if (game.settings.soundVolume > 0) {
                    soundSlider.h(0);
                } else {
                    soundSlider.h(1);
                }
                return true;
            }
        });
        soundSlider = new com.badlogic.gdx.f.a.b.o(sliderStyle);
        // Same first argument as the music slider, but the second is sliderSize / 1.5, e.g. 40
        // instead of 60 when sliderSize is 60.
        soundSlider.c(soundButton.j - game.theme.unit * 1.1f, sliderSize / 1.5f);
        soundSlider.a(soundButton.a("label").h_3, soundButton.k_2 / 3.5f - soundSlider.k_2 / 2f);
        soundSlider.a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void a() {
                float val = soundSlider.u;
                if (game.settings.soundVolume != val) {
                    game.settings.soundVolume = val;
                    // A click plays at the new sound volume, so the change is heard right away.
                    game.assets.playClickSound();
                    if (game.settings.soundVolume == 0) {
                        game.uiFactory.setButtonChecked(soundButton, false);
                    } else {
                        game.uiFactory.setButtonChecked(soundButton, true);
                    }
                }
            }
        });
        soundSlider.h(game.settings.soundVolume);
        soundButton.c(soundSlider);

        orientationButton = game.uiFactory.createOptionButton(game.strings.get("optionsorientation"));
        orientationButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                // Rotates by 90 and then fades out to SCENE_OPTIONS itself rather than to another
                // scene; the rotation check happens later, in goBack.
                game.rotateScreen(90);
                app.fadeOut(SceneType.SCENE_OPTIONS);
                return true;
            }
        });

        motionButton = game.uiFactory.createOptionButton(game.strings.get("optionsmotion"));
        motionButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                // A plain toggle; the checked state follows the new value at once.
                game.settings.vibrationEnabled = !game.settings.vibrationEnabled;
                game.uiFactory.setButtonChecked(motionButton, game.settings.vibrationEnabled);

                return true;
            }
        });


        consentButton = game.uiFactory.createOptionButton(game.strings.get("optionsconsent"));
        consentButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                app.fadeOut(SceneType.SCENE_CONSENT);
                return true;
            }
        });

        // When the ad-free product is already owned, the button uses the optionsbuy-alternative
        // string instead.
        String buyString = "optionsbuy";
        if (game.settings.styles.isOwned(StyleManager.ProductId.ADFREE)) {
            buyString += "-alternative";
        }

        buyButton = game.uiFactory.createOptionButton(game.strings.get(buyString));
        buyButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                app.fadeOut(SceneType.SCENE_PURCHASE);
                return true;
            }
        });


        // Splits local/countries.htm on newlines; each line becomes one country, and the map and
        // both arrays are sized to the line count.
        String[] countryLines = Gdx.files.b("local/countries.htm").n().split("\n");

        countryIndexByCode = new com.badlogic.gdx.utils.v<String, Integer>(countryLines.length);
        countryNames = new String[countryLines.length];
        countryCodes = new String[countryLines.length];
        // each line holds a country name followed by its three-letter code in brackets
        for (int i = 0; i < countryLines.length; ++i) {
            // E.g. "Germany (DEU)" has 13 characters: the name is characters 0 to 7, "Germany",
            // and the code is characters 9 to 12, "DEU", so the space and brackets are dropped.
            countryNames[i] = countryLines[i].substring(0, countryLines[i].length() - 6);
            countryCodes[i] = countryLines[i].substring(countryLines[i].length() - 4, countryLines[i].length() - 1);
            countryIndexByCode.a(countryCodes[i], i);
        }

        countryButton = game.uiFactory.createOptionButton(game.strings.get("optionscountry"));
        countryButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                // The same button both opens and closes the picker; the OK button in the overlay
                // can only close it.
                setCountryWindowVisible(!countryWindow.f_3);
                return true;
            }
        });


        languageButton = game.uiFactory.createOptionButton(game.strings.get("optionslanguage"));
        languageButton.a("buttonGroup").a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                // USA switches to DEU; DEU and any other value switch to USA.
                if (game.settings.language.equals("USA")) {
                    game.settings.language = "DEU";
                } else {
                    game.settings.language = "USA";
                }

                // Reloads the string table for the new code, then refreshes the comment text on
                // the language button.
                game.strings.load(game.settings.language);

                updateLanguageLabel();
                return true;
            }
        });

        // Sets the comment text even when the language button is left out of the list.
        updateLanguageLabel();


        // List order is music, sound, orientation, motion and buy, then consent and language only
        // when their conditions hold, with country always last.
        a_2<com.badlogic.gdx.f.a.b_2> group = new a_2<com.badlogic.gdx.f.a.b_2>(7);
        group.a(musicButton);
        group.a(soundButton);
        group.a(orientationButton);
        group.a(motionButton);
        group.a(buyButton);
        if (game.account.isConsentRequired()) {
            group.a(consentButton);
        }
        if (germanSpeaking) {
            group.a(languageButton);
        }
        group.a(countryButton);
        // The list fills the space between the bottom row (button size plus bottom padding) and
        // two units below the header.
        game.uiFactory.createScrollView(0, game.theme.unit + game.bottomPadding, game.shortSide - game.unitSize, header.i_2 - game.unitSize * 2 - game.theme.unit - game.bottomPadding, group, stage);


        // Initial checked states come from the saved settings; after that the slider listeners and
        // the motion handler keep them in step.
        game.uiFactory.setButtonChecked(musicButton, game.settings.musicVolume != 0);
        game.uiFactory.setButtonChecked(soundButton, game.settings.soundVolume != 0);
        game.uiFactory.setButtonChecked(motionButton, game.settings.vibrationEnabled);

        menuButton.h();

        // WebGL builds pass false to the motion and buy buttons through a(...), while both stay in
        // the list built above.
        if (com.badlogic.gdx.Gdx.app.getType() == com.badlogic.gdx.Application.a.WebGL) {
            motionButton.a(false);
            buyButton.a(false);
        }

        com.badlogic.gdx.f.a.b.i.a regularStyle = game.assets.clearFont;

        // The label scale is 2.5 units divided by the font's h; e.g. unitSize 20 and h 25 give 50
        // / 25 = 2.
        float countryFontSize = game.unitSize * 2.5f;
        countryFontSize /= regularStyle.a.a.h;


        countryList = new com.badlogic.gdx.f.a.b.q();
        countryList.c(game.width - game.unitSize, game.height / 2);
        for (int i = 0; i < countryNames.length; i++) {
            // Copied into a final local, so each row's handler keeps its own index.
            final int countryIndex = i;
            com.badlogic.gdx.f.a.b.i countryLabel = new com.badlogic.gdx.f.a.b.i(countryNames[i], regularStyle);
            countryLabel.a(com.badlogic.gdx.graphics.b.c);
            countryLabel.h(countryFontSize);
            countryLabel.a(new com.badlogic.gdx.f.a.g() {
                @Override
                public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    // The first callback only returns true; the country is set in this second one,
                    // and only while countryWindow.z.d.d is false.
                    if (!countryWindow.z.d.d) {
                        setCountry(countryCodes[countryIndex]);
                    }
                }
            });

            // Labels are added in array order, which setCountry and setCountryWindowVisible rely
            // on when they fetch entry i of countryList.D for the code at index i.
            countryList.d_();
            countryList.e(countryLabel).a(game.shortSide - game.unitSize).a(8);
        }

        // A full-screen actor sized to the game's width and height; it later receives the black
        // background, slider backgrounds and OK button, and setCountryWindowVisible animates it
        // together with countryWindow.
        overlay = new com.badlogic.gdx.f.a.e();
        overlay.a(0, 0, game.width, game.height);
        overlay.e = com.badlogic.gdx.f.a.i.c;
        overlay.a(false);
        overlay.b(1, 1, 1, 0);
        stage.a(overlay);

        com.badlogic.gdx.f.a.e okButton = game.uiFactory.createTextButton(game.strings.get("ok"));
        okButton.a(game.width / 2f - okButton.j / 2, game.bottomPadding);
        okButton.e = com.badlogic.gdx.f.a.i.a;
        okButton.a(new com.badlogic.gdx.f.a.g() {

            public boolean a(com.badlogic.gdx.f.a.f e, float x, float y, int pointer, int button) {
                // OK only closes the picker; the country was already stored by the row handler.
                setCountryWindowVisible(false);
                return true;
            }
        });


        com.badlogic.gdx.f.a.b.f blackground = new com.badlogic.gdx.f.a.b.f(game.assets.getRegion("black"));
        blackground.a(0, 0, game.width, game.height);


        group = new a_2<com.badlogic.gdx.f.a.b_2>(1);
        group.a(countryList);
        // The picker spans the full height minus the top padding, the bottom padding and one theme
        // unit, and its group holds only countryList.
        countryWindow = game.uiFactory.createScrollViewWithOptions(game.unitSize / 2, game.theme.unit + game.bottomPadding, game.shortSide - game.unitSize, game.height - game.theme.unit - game.bottomPadding - game.topPadding, group, stage, false, true);
        countryWindow.a(false);

        overlay.c(blackground);

        game.uiFactory.addSliderBackgrounds(overlay, menuButton.e(), overlay.e() - game.topPadding);
        overlay.c(okButton);

        // Old and new code are equal here, so the matching row is reset and then re-tinted, and
        // the country button shows that country's name.
        setCountry(game.settings.country);
    }

    @Override
    final void goBack() {
        // Rebuilds the shared UI when the saved rotation differs from the one last applied,
        // before leaving the scene.
        if (game.settings.screenRotation != game.appliedRotation) {
            // appliedRotation is updated first, so a later goBack with the same rotation skips the
            // rebuild.
            game.appliedRotation = game.settings.screenRotation;
            game.uiFactory.measureTitle();
            game.adService.restartAds();
        }
        super.goBack();
    }

    final void setCountry(String code) {
        // The row of the currently stored country gets back the colour all labels start with; this
        // has to run before settings.country is overwritten at the end.
        if (countryIndexByCode.a(game.settings.country) != null) {
            ((com.badlogic.gdx.f.a.b.i) countryList.D.a(countryIndexByCode.a(game.settings.country)).w).a(com.badlogic.gdx.graphics.b.c);
        }
        // A code missing from the map tints no row and leaves the button text unchanged, yet it
        // still becomes the stored country below; a known code gets the 0.7, 0, 0, 1 tint, and its
        // name goes on the button.
        if (countryIndexByCode.a(code) != null) {
            ((com.badlogic.gdx.f.a.b.i) countryList.D.a(countryIndexByCode.a(code)).w).b(0.7f, 0, 0, 1);
            ((com.badlogic.gdx.f.a.b.i) countryButton.a("comment")).a(countryNames[countryIndexByCode.a(code)]);
        }
        game.settings.country = code;
    }

    final void updateLanguageLabel() {
        // Any language other than DEU shows "english".
        if (game.settings.language.equals("DEU")) {
            ((com.badlogic.gdx.f.a.b.i) languageButton.a("comment")).a("deutsch");
        } else {
            ((com.badlogic.gdx.f.a.b.i) languageButton.a("comment")).a("english");
        }
    }

    private void setCountryWindowVisible(boolean visible) {
        // Both actors get b() and then mirrored sequences: showing runs a(true) first and then
        // moves to 1 over 0.2, while hiding moves to 0 over 0.3 and ends with a(false).
        countryWindow.b();
        overlay.b();
        if (visible) {
            overlay.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(true), com.badlogic.gdx.f.a.a.a.b(1, 0.2f, null)));
            countryWindow.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(true), com.badlogic.gdx.f.a.a.a.b(1, 0.2f, null)));

            countryWindow.e_();
            // The scroll target is the first entry's y minus the stored country's y minus half the
            // window's k_2; e.g. 1000 - 600 - 400 / 2 = 200.
            countryWindow.i(countryList.D.a(0).y_2 - countryList.D.a(countryIndexByCode.a(game.settings.country)).y_2 - countryWindow.k_2 / 2);
            countryWindow.x();
        } else {
            overlay.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null), com.badlogic.gdx.f.a.a.a.a(false)));
            countryWindow.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null), com.badlogic.gdx.f.a.a.a.a(false)));
        }
    }
}
