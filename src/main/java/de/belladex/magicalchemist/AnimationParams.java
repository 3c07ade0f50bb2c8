package de.belladex.magicalchemist;

/**
 * Fields are mutable and package-private; each new instance starts from these defaults.
 */
final class AnimationParams {
    /**
     * Plain holder of animation settings with their default values.
     */
    int playMode = com.badlogic.gdx.graphics.g2d.a.a_2.c;
    float frameDuration = 0.1f;
    int leadFrames = 1;
    int tailFrames = 0;
}
