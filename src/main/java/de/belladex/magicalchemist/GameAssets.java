/*
 * Holds the game's shared media: a static map from scene type to texture pack, a font atlas,
 * fonts, music, sounds, and a TextureManager that keeps pack paths and cached region lists.
 * Loading runs in stages. The constructor registers the font loaders, and initAtlas must run
 * before loadClearFont because the clear font's parameters point at atlas. The load methods queue
 * paths that loadAssets later fetches after calling assets.b(). Region lookups go through
 * resources, and subclasses supply platform-specific sound playback, pause and dispose hooks.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;

abstract class GameAssets {
    /**
     * Shared singleton; its settings, resolutionSuffix and shortSide drive volumes, atlas size and
     * font size below.
     */
    final Game2 game = Game2.getInstance();
    com.badlogic.gdx.a.e assets;
    SceneScreen.SceneType sceneType;

    com.badlogic.gdx.graphics.g2d.i atlas;
    com.badlogic.gdx.f.a.b.i.a defaultFont;
    com.badlogic.gdx.f.a.b.i.a currentFont;
    com.badlogic.gdx.f.a.b.i.a clearFont;
    com.badlogic.gdx.f.a.b.i.a scoreFont;
    com.badlogic.gdx.b.a music;
    com.badlogic.gdx.b.b moveSound;
    com.badlogic.gdx.b.b fusionSound;
    com.badlogic.gdx.b.b listFusionSound;
    com.badlogic.gdx.b.b fallSound;
    com.badlogic.gdx.b.b ghostSound;
    com.badlogic.gdx.b.b spareSoundA;
    com.badlogic.gdx.b.b clickSound;

    TextureManager resources;
    MessageDialog session;
    final String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZäü.:-";
    final String digits = ".0123456789";

    /**
     * Filled once at class initialisation. SCENE_CHECKSCORES and SCENE_HIGHSCORE both map to
     * EMOJI, and scene types not listed here get no entry.
     */
    static com.badlogic.gdx.utils.t<SceneScreen.SceneType, TextureManager.TexturePack> sceneAssets;

    static {
        sceneAssets = new com.badlogic.gdx.utils.t<>();
        sceneAssets.a(SceneScreen.SceneType.SCENE_LOAD, TextureManager.TexturePack.LOADING);
        sceneAssets.a(SceneScreen.SceneType.SCENE_CHECKSCORES, TextureManager.TexturePack.EMOJI);
        sceneAssets.a(SceneScreen.SceneType.SCENE_HIGHSCORE, TextureManager.TexturePack.EMOJI);
        sceneAssets.a(SceneScreen.SceneType.SCENE_GAME, TextureManager.TexturePack.OBJECTS);
        sceneAssets.a(SceneScreen.SceneType.SCENE_STYLES, TextureManager.TexturePack.PREVIEW);
    }

    /**
     * Plays the fall sound at one fifth of the sound volume (0.5 gives 0.1). It is skipped when
     * the volume is 0 or the sound was never fetched by loadAssets.
     */
    final Runnable fallSoundTask = new Runnable() {
        @Override
        public void run() {
            if (game.settings.soundVolume > 0.0f && fallSound != null) {
                fallSound.a(game.settings.soundVolume / 5.0f, 1.0f);
            }
        }
    };

    /**
     * Both loaders share one resolver. The second is bound to the ".ttf" suffix for g2d.c, the
     * same class and suffix that loadClearFont and loadAssets use for their font names.
     */
    GameAssets() {
        assets = new com.badlogic.gdx.a.e();
        com.badlogic.gdx.a.a.a.a resolver = new com.badlogic.gdx.a.a.a.a();
        assets.a(com.badlogic.gdx.graphics.g2d.freetype.a.class,
                new com.badlogic.gdx.graphics.g2d.freetype.b(resolver));
        assets.a(com.badlogic.gdx.graphics.g2d.c.class, ".ttf",
                new com.badlogic.gdx.graphics.g2d.freetype.c(resolver));
        resources = new TextureManager();
    }

    /**
     * The atlas is always 1024 wide. Its height is 512 unless resolutionSuffix is "-std", which
     * gives 1024.
     */
    void initAtlas() {
        resources.setPaths("");
        int pixelHeight = 512;
        if (game.resolutionSuffix.equals("-std")) {
            pixelHeight = 1024;
        }
        atlas = new com.badlogic.gdx.graphics.g2d.i(1024, pixelHeight,
                com.badlogic.gdx.graphics.k.c.RGBA8888, 2,
                new com.badlogic.gdx.graphics.g2d.i.a());
    }

    /**
     * Returns early when the level is already the current difficulty. Otherwise it only rewrites
     * the OBJECTS pack path and nothing is loaded here; for example, level 3 with suffix "-std"
     * gives "gfx/texturepacks/objects3-std.txt".
     */
    final void setLevel(int level) {
        if (level == game.settings.difficulty) {
            return;
        }
        TextureManager tex = resources;
        tex.packPaths.a(TextureManager.TexturePack.OBJECTS,
                "gfx/texturepacks/objects" + level + tex.game.resolutionSuffix + ".txt");
        game.settings.difficulty = level;
    }

    void loadClearFont() {
        // The font size starts from one twenty-fifth of shortSide, with 12 and 42 passed as bounds
        // (a shortSide of 720 gives 28.8 before the library calls). smooth and border are then
        // derived from size, so they scale with it.
        int size = com.badlogic.gdx.math.g.f(com.badlogic.gdx.math.g.a(game.shortSide / 25.0f, 12.0f, 42.0f));
        float smooth = com.badlogic.gdx.math.g.a((float) size / 38.0f, 1.0f, 4.0f);
        int border = com.badlogic.gdx.math.g.f(smooth);
        com.badlogic.gdx.graphics.g2d.freetype.c.a params = new com.badlogic.gdx.graphics.g2d.freetype.c.a();
        params.b = "font/clear.ttf";
        params.c.a_4 = size;
        params.c.g = smooth;
        params.c.h = com.badlogic.gdx.graphics.b.b;
        params.c.i = false;
        params.c.k = 0;
        params.c.l = border;
        params.c.m_2 = com.badlogic.gdx.graphics.b.b;
        params.c.t = "abcdefghijklmnopqrstuvwxyzABCDEFFGHIJKLMNOPQRSTUVWXYZ0123456789öäüÖÄÜßôéç (),'-./ ?!:•+&=@©";
        params.c.z = com.badlogic.gdx.graphics.m.a.Linear;
        params.c.y = com.badlogic.gdx.graphics.m.a.Linear;
        params.c.A = true;
        // Glyphs go into the atlas built by initAtlas, so that method must have run first.
        params.c.v = atlas;
        assets.a("clearfont.ttf", com.badlogic.gdx.graphics.g2d.c.class, params);
        // assets.b() runs right after queuing, before loadAssets fetches "clearfont.ttf".
        assets.b();
    }

    /**
     * PACK1 and PACK2 are always queued. PACK3 is queued only when its path from resources is
     * non-empty.
     */
    void loadPacks() {
        assets.b(resources.getPackPath(TextureManager.TexturePack.PACK1),
                com.badlogic.gdx.graphics.g2d.n.class);
        assets.b(resources.getPackPath(TextureManager.TexturePack.PACK2),
                com.badlogic.gdx.graphics.g2d.n.class);
        if (!resources.getPackPath(TextureManager.TexturePack.PACK3).isEmpty()) {
            assets.b(resources.getPackPath(TextureManager.TexturePack.PACK3),
                    com.badlogic.gdx.graphics.g2d.n.class);
        }
    }

    /**
     * Each path is queued only when assets.c returns false for it, so repeated calls do not queue
     * it twice. The ghost sound also needs an extra file check to pass, and loadAssets mirrors
     * this by fetching ghostSound only when assets.c reports it.
     */
    void loadSounds() {
        if (!assets.c("sfx/music.mp3")) {
            assets.b("sfx/music.mp3", com.badlogic.gdx.b.a.class);
        }
        if (!assets.c("sfx/move.mp3")) {
            assets.b("sfx/move.mp3", com.badlogic.gdx.b.b.class);
        }
        if (!assets.c("sfx/fusion.mp3")) {
            assets.b("sfx/fusion.mp3", com.badlogic.gdx.b.b.class);
        }
        if (!assets.c("sfx/listfusion.mp3")) {
            assets.b("sfx/listfusion.mp3", com.badlogic.gdx.b.b.class);
        }
        if (!assets.c("sfx/fall.mp3")) {
            assets.b("sfx/fall.mp3", com.badlogic.gdx.b.b.class);
        }
        if (Gdx.files.b("sfx/ghost.mp3").d() && !assets.c("sfx/ghost.mp3")) {
            assets.b("sfx/ghost.mp3", com.badlogic.gdx.b.b.class);
        }
    }

    /**
     * Uses the same queue-once pattern for six particle files; loadAssets does not fetch any of
     * them.
     */
    void loadEmitters() {
        if (!assets.c("gfx/emitter/menubackground.p")) {
            assets.b("gfx/emitter/menubackground.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
        if (!assets.c("gfx/emitter/fusion.p")) {
            assets.b("gfx/emitter/fusion.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
        if (!assets.c("gfx/emitter/flyscore.p")) {
            assets.b("gfx/emitter/flyscore.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
        if (!assets.c("gfx/emitter/list.p")) {
            assets.b("gfx/emitter/list.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
        if (!assets.c("gfx/emitter/touch.p")) {
            assets.b("gfx/emitter/touch.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
        if (!assets.c("gfx/emitter/highscores.p")) {
            assets.b("gfx/emitter/highscores.p", com.badlogic.gdx.graphics.g2d.g.class);
        }
    }

    /**
     * Calls assets.b() first and then fetches every queued sound and the music. defaultFont is
     * built only on the first call, while clearFont, scoreFont and session are rebuilt on every
     * call. measureTitle runs only after the fonts exist.
     */
    void loadAssets() {
        assets.b();
        fallSound = assets.a("sfx/fall.mp3", com.badlogic.gdx.b.b.class);
        moveSound = assets.a("sfx/move.mp3", com.badlogic.gdx.b.b.class);
        fusionSound = assets.a("sfx/fusion.mp3", com.badlogic.gdx.b.b.class);
        listFusionSound = assets.a("sfx/listfusion.mp3",
                com.badlogic.gdx.b.b.class);
        music = assets.a("sfx/music.mp3", com.badlogic.gdx.b.a.class);
        if (assets.c("sfx/ghost.mp3")) {
            ghostSound = assets.a("sfx/ghost.mp3", com.badlogic.gdx.b.b.class);
        }

        if (defaultFont == null) {
            com.badlogic.gdx.graphics.g2d.c font = assets
                    .a("stdFont.ttf", com.badlogic.gdx.graphics.g2d.c.class);
            font.a();
            defaultFont = new com.badlogic.gdx.f.a.b.i.a(font, com.badlogic.gdx.graphics.b.c);
        }
        com.badlogic.gdx.graphics.g2d.c clearData = assets
                .a("clearfont.ttf", com.badlogic.gdx.graphics.g2d.c.class);
        clearData.a();
        clearFont = new com.badlogic.gdx.f.a.b.i.a(clearData, com.badlogic.gdx.graphics.b.c);
        com.badlogic.gdx.graphics.g2d.c scoreData = assets
                .a("score.ttf", com.badlogic.gdx.graphics.g2d.c.class);
        scoreData.a();
        scoreFont = new com.badlogic.gdx.f.a.b.i.a(scoreData, com.badlogic.gdx.graphics.b.c);
        game.uiFactory.measureTitle();
        String emojiProbe = "\uD83D\uDE00";
        // The return value is discarded; only the call itself is made.
        com.vdurmont.emoji.EmojiParser.parseToAliases(emojiProbe);
        session = new MessageDialog();
    }

    /**
     * Builds the path "gfx/<name>.png"; for example, "logo" becomes "gfx/logo.png".
     */
    com.badlogic.gdx.graphics.k loadTexture(String name) {
        return assets.a("gfx/" + name + ".png", com.badlogic.gdx.graphics.k.class);
    }

    /**
     * Returns null when the path is empty, when assets is null, or when assets.c is false for the
     * path; a null atlasPath throws on isEmpty. Otherwise it scans data.b_3 in order and returns
     * the first region whose b equals name and whose a equals index.
     */
    final com.badlogic.gdx.graphics.g2d.n.a findRegion(String atlasPath, String name, int index) {
        if (atlasPath.isEmpty() || assets == null || !assets.c(atlasPath)) {
            return null;
        }
        com.badlogic.gdx.graphics.g2d.n data = assets.a(atlasPath,
                com.badlogic.gdx.graphics.g2d.n.class);
        int count = data.b_3.b;
        for (int i = 0; i < count; i++) {
            com.badlogic.gdx.graphics.g2d.n.a region = data.b_3.a(i);
            if (region.b.equals(name) && region.a == index) {
                return region;
            }
        }
        return null;
    }

    /**
     * Unlike findRegion, this collects every region whose b equals name, adding a new n.a
     * constructed from each match. It returns an empty list, not null, when the atlas is present
     * but nothing matches.
     */
    private a_2<com.badlogic.gdx.graphics.g2d.n.a> findRegions(String atlasPath, String name) {
        if (atlasPath.isEmpty() || assets == null || !assets.c(atlasPath)) {
            return null;
        }
        com.badlogic.gdx.graphics.g2d.n data = assets.a(atlasPath,
                com.badlogic.gdx.graphics.g2d.n.class);
        a_2<com.badlogic.gdx.graphics.g2d.n.a> matches = new a_2<>(com.badlogic.gdx.graphics.g2d.n.a.class);
        int count = data.b_3.b;
        for (int i = 0; i < count; i++) {
            com.badlogic.gdx.graphics.g2d.n.a region = data.b_3.a(i);
            if (region.b.equals(name)) {
                matches.a(new com.badlogic.gdx.graphics.g2d.n.a(region));
            }
        }
        return matches;
    }

    final com.badlogic.gdx.graphics.g2d.o getFrame(String name, int index) {
        return resources.findRegion(name, index);
    }

    final com.badlogic.gdx.graphics.g2d.o getRegion(String name) {
        return resources.findRegion(name, -1);
    }

    /**
     * The first pass checks the cache under the key "<pack>#<name>" for each pack in packOrder.
     * The second pass searches the packs in the same order and caches only a non-empty result.
     * When nothing is found it returns null and caches nothing, so the next call searches again.
     */
    final a_2<com.badlogic.gdx.graphics.g2d.n.a> getRegions(String name) {
        TextureManager tex = resources;
        for (TextureManager.TexturePack pack : tex.packOrder) {
            String key = pack + "#" + name;
            if (tex.regionCache.c(key)) {
                return tex.regionCache.a(key);
            }
        }
        // Not cached yet: search the packs in order and cache the first non-empty result
        for (TextureManager.TexturePack pack : tex.packOrder) {
            a_2<com.badlogic.gdx.graphics.g2d.n.a> found = tex.game.assets.findRegions(tex.packPaths.a(pack), name);
            if (found != null && found.b > 0) {
                tex.regionCache.a(pack + "#" + name, found);
                return found;
            }
        }
        return null;
    }

    final com.badlogic.gdx.f.a.b.i.a getCurrentFont() {
        // Falls back to defaultFont until a currentFont is set.
        return currentFont != null ? currentFont : defaultFont;
    }

    final void startMusic() {
        // Does nothing when music was not fetched or the music volume is 0. Otherwise it calls e,
        // sets the volume, then calls a, in that order.
        if (music != null && game.settings.musicVolume > 0.0f) {
            music.e();
            music.a(game.settings.musicVolume);
            music.a();
        }
    }

    final void playMoveSound() {
        // Plays the move sound at one tenth of the sound volume (0.8 gives 0.08).
        if (game.settings.soundVolume > 0.0f && moveSound != null) {
            moveSound.a(game.settings.soundVolume / 10.0f, 1.0f);
        }
    }

    final boolean updateLoading() {
        // A null assets exits the application and reports false. Otherwise it returns assets.a().
        if (assets == null) {
            Gdx.app.exit();
            return false;
        }
        return assets.a();
    }

    abstract void playClickSound();
    abstract void playFallSound();
    abstract void onDispose();
    /**
     * Default is a no-op; subclasses may override it, and the same holds for loadCurrentFont.
     */
    void playLevelSound(int level) { }
    abstract void playFusionSound(int level, float volume, float pitch);
    abstract void playListSound(int row);
    abstract void onPause();
    void loadCurrentFont() { }
}
