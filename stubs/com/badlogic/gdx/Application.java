// Stand-in for libGDX's Application (real name). The backend implements it.
// ApplicationType is also reached under its obfuscated name Application.a.
package com.badlogic.gdx;

public interface Application {

    enum ApplicationType {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }

    /** The obfuscated name of ApplicationType: holds the same constants. */
    final class a {
        public static final ApplicationType Android = ApplicationType.Android;
        public static final ApplicationType Desktop = ApplicationType.Desktop;
        public static final ApplicationType HeadlessDesktop = ApplicationType.HeadlessDesktop;
        public static final ApplicationType Applet = ApplicationType.Applet;
        public static final ApplicationType WebGL = ApplicationType.WebGL;
        public static final ApplicationType iOS = ApplicationType.iOS;

        private a() {
        }
    }

    ApplicationType getType();

    /** Queues the runnable; it runs on the render thread before the next frame. */
    void postRunnable(Runnable runnable);

    void log(String tag, String message);

    /** Asks the application to end. */
    void exit();

    /** Named preferences; getString of a missing key gives "". */
    m getPreferences(String name);
}
