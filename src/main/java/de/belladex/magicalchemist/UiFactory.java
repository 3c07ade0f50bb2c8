/*
 * Builds the game's scene2d widgets: icon and text buttons that bounce and click when pressed,
 * scroll lists with animated bands at their edges, two-part labels split on '#', and the still or
 * animated image of a tile. Every builder reads sizes, assets and the platform id through the
 * Game2 instance taken from Game2.getInstance() in the constructor. Subclasses supply the emitter,
 * slider actor, menu backgrounds and binding steps. createSlider and createLoadingHeadline both
 * feed the short screen side into createSliderActor, and createOptionButton nests
 * createButtonWithIcon inside createTitledLabelWithWidth.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

import static de.belladex.magicalchemist.AbstractGame.SceneKind.*;

abstract class UiFactory {
    /**
     * Set once in the constructor and shared by every builder and by the touch listeners created
     * below.
     */
    final Game2 game;

    UiFactory() {
        this.game = Game2.getInstance();
    }

    abstract EmitterActor createHighscoreEmitter();

    void measureTitle() {
    }

    abstract com.badlogic.gdx.f.a.e createActor();

    abstract void bindPanel(String panelName, EmitterActor emitter);

    /**
     * slideLength goes in as the first argument of createSliderActor, the short screen side as the
     * second, and shrinkToFit is always false.
     */
    final com.badlogic.gdx.f.a.e createSlider(float slideLength) {
        float sliderThickness = this.game.shortSide;
        return createSliderActor(slideLength, sliderThickness, false);
    }

    /**
     * Same call as createSlider with -1 as the first argument; not final, so a subclass may
     * replace it.
     */
    com.badlogic.gdx.f.a.e createLoadingHeadline() {
        float sliderThickness = this.game.shortSide;
        return createSliderActor(-1.0f, sliderThickness, false);
    }

    abstract com.badlogic.gdx.f.a.e createSliderActor(float initialAlpha, float availableWidth, boolean shrinkToFit);

    abstract Object createMenuBackground();

    abstract void bindObjekt(GameTile tile);

    /**
     * Adds two copies of the same band region to parent, one centred on topY and one on bottomY,
     * and starts a repeating action on each.
     */
    final void addSliderBackgrounds(com.badlogic.gdx.f.a.e parent, float topY, float bottomY) {
        AnimatedImage sliderBackground = new AnimatedImage(this.game.assets.getRegion("slider_background"));
        sliderBackground.c(this.game.width, this.game.unitSize * 1.5f);
        // The band is centred on topY by moving it down half its own height.
        sliderBackground.a(0.0f, topY - (sliderBackground.k_2 / 2.0f));
        sliderBackground.useBlend = true;
        AnimatedImage anim = new AnimatedImage(this.game.assets.getRegion("slider_background"));
        // The second band copies the first band's j and k_2 values, so both bands match even if
        // the first call changes.
        anim.c(sliderBackground.j, sliderBackground.k_2);
        anim.a(0.0f, bottomY - (anim.k_2 / 2.0f));
        anim.useBlend = true;
        parent.c(sliderBackground);
        parent.c(anim);
        sliderBackground.a(Actions.a(Actions.a(Actions.b(0.8f, 0.8f, Interpolation.z), Actions.b(1.0f, 0.8f, Interpolation.z))));
        // Same nested 0.8 and 1.0 sequence as the first band, wrapped with an extra 0.3 first
        // argument.
        anim.a(Actions.a(0.3f, Actions.a(Actions.a(Actions.b(0.8f, 0.8f, Interpolation.z), Actions.b(1.0f, 0.8f, Interpolation.z)))));
    }

    /**
     * Returns an h by h group: a background and an icon named "button", which setButtonChecked
     * looks up later.
     */
    final Group createButtonWithIcon(String iconId, float h) {
        Image background = new Image(this.game.assets.getRegion("button_clear"));
        switch (AbstractGame.platformId) {
            case SIZE_MEDIUM:
            case SIZE_SMALL:
                // SIZE_MEDIUM and SIZE_SMALL pass 1.0 as the fourth colour value; every other
                // platform passes 0.9.
                background.b(1.0f, 1.0f, 1.0f, 1.0f);
                break;
            default:
                background.b(1.0f, 1.0f, 1.0f, 0.9f);
                break;
        }
        AnimatedImage icon = new AnimatedImage(this.game.assets.getRegion(iconId));
        icon.d_3 = "button";
        float sz = h / 1.54f;
        background.a(0.0f, 0.0f, h, h);
        // Centres the icon: with h = 154, sz = 154 / 1.54 = 100 and d = 77 - 50 = 27 on both axes.
        float d = (h / 2.0f) - (sz / 2.0f);
        icon.a(d, d, sz, sz);
        Group group = new Group();
        group.c(h, h);
        group.c(1);
        group.c(background);
        group.c(icon);
        group.d_3 = "buttonGroup";
        group.e = Touchable.a;
        final Group buttonGroup = group;
        // The first callback accepts every press by returning true; the second then runs a
        // two-step action with 1.1 and then 1.0, each over 0.2, and plays the click sound.
        group.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                buttonGroup.a(Actions.a(Actions.b(1.1f, 1.1f, 0.2f, null), Actions.b(1.0f, 1.0f, 0.2f, null)));
                UiFactory.this.game.assets.playClickSound();
            }
        });
        return group;
    }

    /**
     * Precondition: group must have a child named "button" that is an AnimatedImage, as
     * createButtonWithIcon builds; without one, the lookup result fails at the cast or at
     * setRegion.
     */
    final void setButtonChecked(com.badlogic.gdx.f.a.e group, boolean checked) {
        AnimatedImage button = (AnimatedImage) group.a("button");
        // Unchecking swaps in the "nothing" region, not the original icon.
        String textureId = "nothing";
        if (checked) {
            textureId = "button_checked";
        }
        button.setRegion(this.game.assets.getRegion(textureId));
    }

    /**
     * Builds a unit by unit button with the text str scaled to fit and centred, plus the same
     * press feedback as createButtonWithIcon.
     */
    final Group createLabelButton(String str) {
        AnimatedImage background = new AnimatedImage(this.game.assets.getRegion("button_clear"));
        switch (AbstractGame.platformId) {
            case SIZE_MEDIUM:
                background.b(0.7f, 0.7f, 0.7f, 1.0f);
                // Only SIZE_MEDIUM also replaces the background region with "button_star".
                background.setRegion(this.game.assets.getRegion("button_star"));
                break;
            case SIZE_SMALL:
                background.b(1.0f, 1.0f, 1.0f, 1.0f);
                break;
            default:
                background.b(1.0f, 1.0f, 1.0f, 0.9f);
                break;
        }
        background.a(0.0f, 0.0f, this.game.theme.unit, this.game.theme.unit);
        Label.LabelStyle ls = this.game.assets.defaultFont;
        Label label = new Label(str, ls);
        label.e(1);
        // Width-based scale: unit * 1.5 / 10 times the string length passed to MathUtils.a with 5
        // and 10, divided by label.j.
        float scaleX = this.game.theme.unit * 1.5f / 10.0f * MathUtils.a(str.length(), 5, 10) / label.j;
        // Height-based scale grows with the number of lines: with unit 100, two lines and a font
        // value difference of 20, 80 / 40 gives 2.0.
        float scaleY = this.game.theme.unit / 1.25f / ((ls.a.a.h - ls.a.a.k) * str.split("\n").length);
        // The smaller of the two scales is used, so the text fits on both axes.
        float scale = scaleX < scaleY ? scaleX : scaleY;
        label.a(str);
        label.h(scale);
        label.c(this.game.theme.unit, this.game.theme.unit);
        // Centres the label on the background by half the difference of their j and k_2 values, as
        // done for the icon above.
        label.a((background.j / 2.0f) - (label.j / 2.0f), (background.k_2 / 2.0f) - (label.k_2 / 2.0f));
        Group group = new Group();
        group.c(this.game.theme.unit, this.game.theme.unit);
        group.c(1);
        group.c(background);
        group.c(label);
        group.e = Touchable.a;
        final Group buttonGroup = group;
        group.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                buttonGroup.a(Actions.a(Actions.b(1.1f, 1.1f, 0.2f, null), Actions.b(1.0f, 1.0f, 0.2f, null)));
                UiFactory.this.game.assets.playClickSound();
            }
        });
        return group;
    }

    // second name for createLabelButton, as the menu and purchase scenes call it
    final Group createTextButton(String str) {
        return createLabelButton(str);
    }

    abstract Object createFaintMenuBackground();

    /**
     * Shortcut that always adds the edge bands and the height filler.
     */
    final ScrollPane createScrollView(float padding, float y, float w, float h, com.badlogic.gdx.utils.a_2<com.badlogic.gdx.f.a.b_2> drawables, Stage stage) {
        return createScrollViewWithOptions(padding, y, w, h, drawables, stage, true, true);
    }

    /**
     * Lays the drawables out one per row in a table of width w minus a border of 0.8 units, wraps
     * it in a scroll pane added to stage, and can add the moving bands at the top and bottom.
     */
    final ScrollPane createScrollViewWithOptions(float padding, float y, float w, float h, com.badlogic.gdx.utils.a_2<com.badlogic.gdx.f.a.b_2> drawables, Stage stage, boolean withEdgeBands, boolean fillToHeight) {
        float border = this.game.unitSize * 0.8f;
        Table table = new Table();
        table.a(this.game.unitSize, padding, this.game.unitSize);
        table.d(w - border);
        Iterator<com.badlogic.gdx.f.a.b_2> it = drawables.iterator();
        while (it.hasNext()) {
            com.badlogic.gdx.f.a.b_2 actor = it.next();
            // Each drawable gets its own row and a fixed unitSize value on its cell.
            table.d_();
            Cell cell = table.e(actor);
            cell.m = new Value.Fixed(this.game.unitSize);
            cell.a(8);
        }
        // an empty actor fills the rest of the visible height
        if (table.o() < h && fillToHeight) {
            // With h = 600 and a table o() of 450, the filler is w by 150.
            Actor filler = new Actor();
            filler.c(w, h - table.o());
            table.d_();
            table.e(filler);
        }
        Image slider = new Image(this.game.assets.getRegion("slider_background"));
        // The bar drawable of the pane style comes from the band region, using the border divided
        // by 1.1.
        slider.t.b(border / 1.1f);
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
        style.f = slider.t;
        ScrollPane scrollPane = new ScrollPane(table, style);
        scrollPane.a(0.0f, y, this.game.shortSide, h);
        scrollPane.ac = true;
        scrollPane.ad = false;
        scrollPane.ae = true;
        if (scrollPane.P) {
            scrollPane.P = false;
            scrollPane.S = scrollPane.T;
            scrollPane.t();
        }
        scrollPane.W = false;
        scrollPane.e = Touchable.a;
        // The pane is on the stage before the bands, which go into stage.c at h + y and y, the
        // pane's top and bottom.
        stage.a(scrollPane);
        if (withEdgeBands) {
            addSliderBackgrounds(stage.c, h + y, y);
        }
        return scrollPane;
    }

    /**
     * Uses the theme unit as both button size and label width base.
     */
    final Group createOptionButton(String text) {
        return createTitledLabelWithWidth(text, this.game.theme.unit);
    }

    /**
     * Returns a group as wide as the short side minus two units: a blank icon button on the left,
     * then a title and, when text holds exactly one '#', a comment line below it.
     */
    final Group createTitledLabelWithWidth(String text, float width) {
        float maxWidth = this.game.shortSide - (this.game.unitSize * 2.0f);
        float height = width / 2.0f;
        Group group = createButtonWithIcon("nothing", width);
        Color color = Color.c;
        Color comment_color = Color.c;
        float commentScale2 = 0.0f;
        switch (AbstractGame.platformId) {
            // SIZE_SMALL and SIZE_XXLARGE set the same Color.c as the default, so only SIZE_LARGE
            // and SIZE_XLARGE change the title colour and only SIZE_MEDIUM changes the comment
            // colour.
            case SIZE_SMALL:
                color = Color.c;
                break;
            case SIZE_MEDIUM:
                comment_color = new Color(0.9f, 0.68f, 0.0f, 1.0f);
                break;
            case SIZE_LARGE:
                color = new Color(0.42f, 0.9f, 0.15f, 1.0f);
                break;
            case SIZE_XLARGE:
                color = Color.z;
                break;
            case SIZE_XXLARGE:
                color = Color.c;
                break;
            default:
                break;
        }
        Label.LabelStyle ls = this.game.assets.defaultFont;
        // "Title#note" gives two parts; "Title" or "Title#" give one, so no comment; two '#' give
        // three parts and the comment is dropped; "#" alone gives an empty array and contents[0]
        // throws.
        String[] contents = text.split("#");
        Label label = new Label("X", ls);
        // Despite its name, this is the width left beside the button; the title starts at a
        // height-based scale of (width / 2 / 1.2) over the font value h.
        float scaleX = maxWidth - width;
        float scaleY2 = (height / 1.2f) / ls.a.a.h;
        label.a(contents[0]);
        label.h(scaleY2);
        if (label.n() > scaleX) {
            // Shrinks in proportion: with 500 of room and n() of 650, the scale is multiplied by
            // 500 / 650.
            label.h(scaleY2 * (scaleX / label.n()));
        }
        label.c(label.n(), label.o());
        label.e(8);
        label.a(color);
        label.e = Touchable.b;
        label.d_3 = "label";
        Label comment = null;
        if (contents.length == 2) {
            float commentScale = height / (this.game.assets.clearFont.a.a.h * 1.8f);
            comment = new Label(contents[1], this.game.assets.clearFont);
            comment.a(comment_color);
            comment.e = Touchable.b;
            comment.h(commentScale);
            comment.e(8);
            comment.d(scaleX);
            comment.k();
            comment.c(comment.j, comment.o());
            comment.d_3 = "comment";
        }
        if (comment != null) {
            commentScale2 = comment.o();
        }
        float h2 = label.o() + commentScale2;
        // The group is as tall as title plus comment, but never shorter than the button width.
        float h3 = h2 < width ? width : h2;
        Group multilabelGroup = new Group();
        multilabelGroup.c(maxWidth, h3);
        // The title sits at 1.1 times width, just right of the button, centred vertically; with a
        // comment it is moved again below.
        label.a(1.1f * width, (multilabelGroup.k_2 / 2.0f) - (label.k_2 / 2.0f));
        multilabelGroup.c(group);
        multilabelGroup.c(label);
        if (comment != null) {
            label.c(multilabelGroup.k_2 - label.k_2);
            comment.a(label.h_3, label.i_2 - comment.k_2);
            multilabelGroup.c(comment);
        }
        return multilabelGroup;
    }

    /**
     * Default timing for an animated tile, a fresh AnimationParams; subclasses may return specific
     * values.
     */
    AnimationParams createObjektInfo(int id, int level) {
        return new AnimationParams();
    }

    /**
     * Chooses a tile's image: only FOURTH or FIFTH tiles with pendingCount above zero get an
     * animation or a new still frame.
     */
    void applyObjektAnimation(GameTile o, int id) {
        if (o.type == GameTile.Kind.FOURTH || o.type == GameTile.Kind.FIFTH) {
            o.a(Color.c);
            if (o.pendingCount > 0) {
                UiFactory factory = this.game.uiFactory;
                int level = o.level;
                // Row is the level, column is the id minus level * 100 + 1: level 2 with id 203
                // reads column 2, so ids must lie between level * 100 + 1 and level * 100 + 12 and
                // the level between 0 and 5.
                int frameCount = frameOffsets[level][id - (level * 100 + 1)];
                Animation animation;
                if (frameCount == 0) {
                    animation = null;
                } else {
                    AnimationParams info = factory.createObjektInfo(id, level);
                    // Region name is zero-padded below 100: id 7 reads "objekt_07_anim", id 203
                    // reads "objekt_203_anim".
                    com.badlogic.gdx.utils.a_2 frames = factory.game.assets.getRegions("objekt_" + (id < 100 ? "0" : "") + id + "_anim");
                    Array allFrames = new Array<>(frameCount);
                    // The still frame is repeated leadFrames times before the animated frames, so the
                    // animation holds on the resting image first.
                    for (int i = 0; i < info.leadFrames; i++) {
                        allFrames.a(factory.game.assets.getFrame("objekt", id));
                    }
                    allFrames.a(frames);
                    // After the animated frames, the frame at frameCount - 2 is appended tailFrames -
                    // 1 more times; this needs the animated set to have at least two frames.
                    for (int i = 1; i < info.tailFrames; i++) {
                        allFrames.a(frames.a(frameCount - 2));
                    }
                    animation = new Animation<>(info.frameDuration, allFrames, info.playMode);
                }
                if (animation != null) {
                    if (animation == null) {
                        Gdx.app.log("::::", "::::::::::::ERROR: setAnim a==null!");
                    } else {
                        // The tile shows a new region built from the frame at time zero, and
                        // stateTime is reset so playback starts from the beginning.
                        com.badlogic.gdx.graphics.g2d.o drawable = new com.badlogic.gdx.graphics.g2d.o((com.badlogic.gdx.graphics.g2d.o) animation.a(0.0f));
                        drawable.a(0, 0, 0, 0);
                        o.setRegion(drawable);
                        o.playing = true;
                        o.stateTime = 0.0f;
                        o.animation = animation;
                    }
                } else {
                    // A zero table entry means no animation, so the tile gets the plain still
                    // frame.
                    o.setRegion(this.game.assets.getFrame("objekt", id));
                }
            }
        } else {
            // Tiles of any kind other than FOURTH or FIFTH always show the still frame and
            // never start an animation.
            o.setRegion(this.game.assets.getFrame("objekt", id));
        }
        // Reached on every path, including tiles whose image was left unchanged.
        o.useBlend = false;
    }

    // animation frame count per level and objekt; 0 means the objekt is not animated
    static int[][] frameOffsets = {new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};

    /**
     * Runnable that carries an index fixed at construction.
     */
    static class IndexTask implements Runnable {
        final int index;

        IndexTask(int i) {
            this.index = i;
        }

        @Override
        public void run() {
        }
    }
}
