/*
 * Builds one reusable popup: a dimming background, a panel, four border images, a label and OK,
 * yes and no buttons, all in dialogGroup. The constructor creates and sizes them once.
 * attachToScene hands the group to a scene's stage. showMessageAt then lays it out for a given
 * text: it localizes the text, sizes the panel to the label and places the borders and optional OK
 * button around it. The panel and every button start the same group fade-out when tapped, and a
 * null text takes that path at once.
 */
package de.belladex.magicalchemist;

final class MessageDialog {
    SceneScreen currentScene;
    
    final Game2 gameData = Game2.getInstance();
    private com.badlogic.gdx.f.a.b.f background;
    private com.badlogic.gdx.f.a.b.f borderLeft;
    private com.badlogic.gdx.f.a.b.f borderRight;
    private com.badlogic.gdx.f.a.b.f borderTop;
    private com.badlogic.gdx.f.a.b.f borderBottom;
    /**
     * Tapping it runs the listener below; hand is set by other code and is only used when
     * non-null.
     */
    com.badlogic.gdx.f.a.b.f panel;
    private com.badlogic.gdx.f.a.b.i label;
    com.badlogic.gdx.f.a.e okButton;
    com.badlogic.gdx.f.a.b.f hand;
    com.badlogic.gdx.f.a.e yesButton;
    com.badlogic.gdx.f.a.e noButton;
    /**
     * Source of the OK button's first action value, 0.4f / 1.8f, about 0.22.
     */
    private float padding = 0.4f;

    private com.badlogic.gdx.f.a.e dialogGroup;

    /**
     * Reads assets, strings, uiFactory, width, height and unitSize from gameData, so these must be
     * set first; sizes change later only in showMessageAt.
     */
    MessageDialog() {
        com.badlogic.gdx.f.a.b.i.a labelStyle = gameData.assets.clearFont;
        // Example: unitSize 40 and a style value of 20 give 40 * 2.5 / 20 = 5.
        float labelH = gameData.unitSize * 2.5f / labelStyle.a.a.h;
        // Leaves unitSize on each side: width 640 and unitSize 40 give 560, and the label gets
        // 520.
        float labelW = gameData.width - gameData.unitSize * 2.0f;

        // Label and background for the tutorial 
        background = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("black"));
        background.c(gameData.width, gameData.height);
        background.b(0, 0, 0, 0.6f);
        label = new com.badlogic.gdx.f.a.b.i(
                gameData.strings.get("tutorial1"),
                labelStyle);
        label.d(labelW - gameData.unitSize);
        label.h(labelH);
        label.e(1);
        label.k();
        label.e = com.badlogic.gdx.f.a.i.b;

        // Background for popups
        borderLeft = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("slider_background"));
        borderLeft.g(-90f);
        borderRight = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("slider_background"));
        borderRight.g(90f);
        borderTop = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("slider_background"));
        borderBottom = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("slider_background"));
        panel = new com.badlogic.gdx.f.a.b.f(gameData.assets.getRegion("white"));
        // x = width / 2 - labelW / 2 equals unitSize, so the panel is centred with that margin on
        // each side.
        panel.a(gameData.width / 2.0f - labelW / 2.0f, 0, labelW, gameData.height);
        panel.c(1);
        panel.b(0, 0, 0, 0.85f);
        panel.e = com.badlogic.gdx.f.a.i.a;
        // A tap on the panel fades the dialog out over 0.3 s, then hides it, and calls
        // remove on the hint hand when one is set.
        panel.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                if (dialogGroup.f_3)
                    dialogGroup.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                if (hand != null)
                    hand.a();
                return true;
            }
        });
        okButton = gameData.uiFactory.createLabelButton(gameData.strings.get("ok"));
        okButton.a(false);
        okButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                okButton.a(false);
                if (dialogGroup.f_3)
                    dialogGroup.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                return true;
            }
        });
        yesButton = gameData.uiFactory.createLabelButton(gameData.strings.get("yes"));
        yesButton.a(false);
        yesButton.r_2 = "";
        yesButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                yesButton.a(false);
                gameData.assets.playClickSound();
                if (dialogGroup.f_3)
                    dialogGroup.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                return true;
            }
        });
        noButton = gameData.uiFactory.createLabelButton(gameData.strings.get("no"));
        noButton.a(false);
        noButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                noButton.a(false);
                gameData.assets.playClickSound();
                if (dialogGroup.f_3)
                    dialogGroup.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0, 0.3f, null),
                            com.badlogic.gdx.f.a.a.a.a(false)));
                return true;
            }
        });
        
        dialogGroup = new com.badlogic.gdx.f.a.e();
        dialogGroup.c(gameData.width, gameData.height);
        dialogGroup.e = com.badlogic.gdx.f.a.i.c;
        dialogGroup.c(background);
        dialogGroup.c(panel);
        dialogGroup.c(borderRight);
        dialogGroup.c(borderLeft);
        dialogGroup.c(borderTop);
        dialogGroup.c(borderBottom);
        dialogGroup.c(label);
        dialogGroup.c(okButton);
        dialogGroup.c(yesButton);
        dialogGroup.c(noButton);
        dialogGroup.a(false);
    }

    /**
     * Stores the scene and hands dialogGroup to its stage; showMessageAt does not do this, so call
     * it with each scene that should show the dialog.
     */
    final void attachToScene(SceneScreen oldScene) {
        dialogGroup.b();
        dialogGroup.a(false);
        currentScene = oldScene;
        currentScene.stage.a(dialogGroup);
    }

    final void showMessage(String s, boolean withOkButton) {
        // -1 is the sentinel for centred placement, and the background is kept.
        showMessageAt(s, -1, withOkButton, false);
    }

    final void showMessageAt(String s, float yOffset, boolean withOkButton, boolean skipBackground) {
        dialogGroup.b();
        dialogGroup.a(false);
        background.a(true);
        okButton.a(false);
        yesButton.a(false);
        noButton.a(false);
        if (skipBackground) background.a(false);
        // Add label for string
        if (s != null) {
            String string = gameData.strings.get(s);
            // When the strings table returns an empty result, s itself is shown, so literal text
            // works as well as a key.
            string = string.isEmpty() ? s : string;
            label.a(string);
            label.e(label.o());
        }
        // Update sizes and positions
        float height = label.k_2 + gameData.unitSize * 2;
        if (withOkButton) height += okButton.k_2 / 2;
        panel.e(height);
        panel.c(1);
        // -1 centres the panel between the padding bands: height 960, topPadding 0, bottomPadding
        // 100 and panel.k_2 210 give 100 + 430 - 105 = 425. Any other value goes to panel.c, so -1
        // can't be used as a real coordinate.
        if (yOffset == -1) {
            panel.a(gameData.width / 2.0f - panel.j / 2, gameData.bottomPadding + (gameData.height - gameData.topPadding - gameData.bottomPadding) / 2 - panel.k_2 / 2);
        } else {
            panel.c(yOffset);
        }
        label.a(panel.h_3 + panel.j / 2 - label.j / 2, panel.e() - gameData.unitSize - label.k_2);
        // Width 640 gives 20; each border is shifted by half of it so it sits across the panel
        // edge.
        float borderW = gameData.width / 32.0f;
        borderLeft.a(panel.h_3, panel.e() - borderW / 2, panel.k_2, borderW);
        borderRight.a(panel.f(), panel.i_2 - borderW / 2, panel.k_2, borderW);
        borderTop.a(panel.h_3, panel.e() - borderW / 2, panel.j, borderW);
        borderBottom.a(panel.h_3, panel.i_2 - borderW / 2, panel.j, borderW);
        borderLeft.c(8);
        borderRight.c(8);
        borderTop.c(8);
        borderBottom.c(16);
        if (withOkButton) {
            okButton.b();
            // The OK button's place is computed inside the runnable, so it uses the panel geometry
            // at the time the sequence reaches it, after the padding / 1.8f action.
            okButton.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(padding / 1.8f),
                    com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                @Override
                public final void run() {
                    okButton.a(panel.h_3 + panel.j / 2 - okButton.j / 2, panel.i_2 - okButton.k_2 / 2);
                    okButton.f(0);
                    okButton.h();
                    okButton.a(true);
                    okButton.a(com.badlogic.gdx.f.a.a.a.b(1, 1, 0.4f, com.badlogic.gdx.math.f.R));
                }
            })));
            okButton.r_2 = null;
        }

        dialogGroup.h();
        // Transparent until shown
        dialogGroup.b(0, 0, 0, 0);
        dialogGroup.a(true);
        // The four borders and the group all get new actions here, so each call restarts their
        // sequences.
        if (s != null) {
            // Fade in
            borderLeft.f(0);
            borderLeft.a(com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.9f, com.badlogic.gdx.math.f.y));
            borderRight.f(0);
            borderRight.a(com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.9f, com.badlogic.gdx.math.f.y));
            borderTop.f(0);
            borderTop.a(com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.9f, com.badlogic.gdx.math.f.y));
            borderBottom.f(0);
            borderBottom.a(com.badlogic.gdx.f.a.a.a.b(1f, 1f, 0.9f, com.badlogic.gdx.math.f.y));
            dialogGroup.a(com.badlogic.gdx.f.a.a.a.b(1f, 0.3f, null));
        } else {
            // Fade out
            dialogGroup.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0f, 0.3f, null),
                    com.badlogic.gdx.f.a.a.a.a(false)));
        }
    }
}
