// Stand-in for libGDX's Animation (obfuscated name g2d.a): key frames shown for a fixed
// duration each; a(stateTime) = getKeyFrame picks the frame for the play mode.
// The play modes (a.a_2) are int constants here: the game keeps one in an int field
// (AnimationParams.playMode) and passes it on to the Animation constructor.
package com.badlogic.gdx.graphics.g2d;

import java.util.Random;

public class a<T> {
    /** Stand-in for Animation.PlayMode, in libGDX's order. */
    public static final class a_2 {
        /** NORMAL */
        public static final int a = 0;
        /** REVERSED */
        public static final int b = 1;
        /** LOOP */
        public static final int c = 2;
        /** LOOP_REVERSED */
        public static final int d = 3;
        /** LOOP_PINGPONG */
        public static final int e = 4;
        /** LOOP_RANDOM */
        public static final int f = 5;

        private a_2() {
        }
    }

    private static final Random RANDOM = new Random();

    private final Object[] keyFrames;
    private final float frameDuration;
    private final int playMode;
    private int lastRandomFrameNumber = -1;
    private int lastRandomFrame;

    public a(float frameDuration, com.badlogic.gdx.utils.a_2<? extends T> keyFrames, int playMode) {
        this.frameDuration = frameDuration;
        this.keyFrames = new Object[keyFrames.b];
        for (int n = 0; n < keyFrames.b; n++) {
            this.keyFrames[n] = keyFrames.get(n);
        }
        this.playMode = playMode;
    }

    /** getKeyFrame */
    @SuppressWarnings("unchecked")
    public T a(float stateTime) {
        return (T) keyFrames[getKeyFrameIndex(stateTime)];
    }

    public int getKeyFrameIndex(float stateTime) {
        int count = keyFrames.length;
        if (count <= 1) {
            return 0;
        }
        int frame = (int) (stateTime / frameDuration);
        // A negative time gives frame 0 here; libGDX does not clamp it.
        if (frame < 0) {
            frame = 0;
        }
        switch (playMode) {
            case a_2.b:
                return Math.max(count - frame - 1, 0);
            case a_2.c:
                return frame % count;
            case a_2.d:
                return count - frame % count - 1;
            case a_2.e: {
                int cycle = frame % (count * 2 - 2);
                return cycle < count ? cycle : count * 2 - 2 - cycle;
            }
            case a_2.f:
                if (frame != lastRandomFrameNumber) {
                    lastRandomFrameNumber = frame;
                    lastRandomFrame = RANDOM.nextInt(count);
                }
                return lastRandomFrame;
            default:
                return Math.min(count - 1, frame);
        }
    }
}
