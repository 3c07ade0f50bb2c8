// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated name b). Only the four
// flags the launcher sets: h useAccelerometer, j useCompass (no sensors are read here),
// n useWakelock (keep the screen on), o hideStatusBar (full screen).
package com.badlogic.gdx.backends.android;

public class b {
    /** useAccelerometer */
    public boolean h = true;
    /** useCompass */
    public boolean j = true;
    /** useWakelock */
    public boolean n = false;
    /** hideStatusBar */
    public boolean o = false;
}
