package de.belladex.magicalchemist;

final class FontParams {
    /**
     * Plain holder of font settings with their default values.
     */
    int size = com.badlogic.gdx.graphics.g2d.a.a_2.c;
    float gamma = 0.1f;
    int spacing = 1;
    int borderWidth = 0;
}
