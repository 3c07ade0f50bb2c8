// Stand-in for libGDX's Scaling (real name): how a source size is fitted into a target size.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum Scaling {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    /** The size the source takes in the target (a new vector each call). */
    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        // libGDX's Scaling writes its result into one shared static vector and returns that, so
        // each call there overwrites the last result; this stub returns a fresh vector instead.
        Vector2 out = new Vector2();
        float targetRatio = targetHeight / targetWidth;
        float sourceRatio = sourceHeight / sourceWidth;
        float scale;
        switch (this) {
            case fit:
                scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                out.a(sourceWidth * scale, sourceHeight * scale);
                break;
            case fill:
                scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                out.a(sourceWidth * scale, sourceHeight * scale);
                break;
            case fillX:
                scale = targetWidth / sourceWidth;
                out.a(sourceWidth * scale, sourceHeight * scale);
                break;
            case fillY:
                scale = targetHeight / sourceHeight;
                out.a(sourceWidth * scale, sourceHeight * scale);
                break;
            case stretch:
                out.a(targetWidth, targetHeight);
                break;
            case stretchX:
                out.a(targetWidth, sourceHeight);
                break;
            case stretchY:
                out.a(sourceWidth, targetHeight);
                break;
            default:
                out.a(sourceWidth, sourceHeight);
                break;
        }
        return out;
    }
}
