// Stand-in for libGDX's Timer (obfuscated name utils.ak) and Timer.Task (ak.a).
// Tasks run on the Android main thread (a Handler on the main Looper), the thread the
// backend runs its frames on. ak.a(task) runs the task every frame until it is cancelled;
// ak.a(task, delay) runs it once after delay seconds.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class ak {
    /** One frame at 60 frames a second, in milliseconds. */
    public static final long FRAME_MILLIS = 16;

    private static Handler handler;

    protected ak() {
    }

    static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            // Tasks run on the main Looper, while libGDX's Timer hands each run to
            // Gdx.app.postRunnable.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Task: run() is the work; a() (cancel) stops further runs. */
    public abstract static class a implements Runnable {
        private Runnable runner;
        private long intervalMillis;
        private int remaining;

        public a() {
        }

        @Override
        public abstract void run();

        /** cancel */
        public synchronized void a() {
            if (runner != null) {
                handler().removeCallbacks(runner);
                runner = null;
            }
        }

        public void cancel() {
            a();
        }

        public synchronized boolean isScheduled() {
            return runner != null;
        }

        /** repeatCount < 0: until cancelled; 0: once; n: once plus n repeats. */
        synchronized void schedule(long delayMillis, long intervalMillis, int repeatCount) {
            a();
            this.intervalMillis = intervalMillis;
            this.remaining = repeatCount;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    synchronized (a.this) {
                        if (runner != this) {
                            return;
                        }
                        if (remaining == 0) {
                            runner = null;
                        } else {
                            if (remaining > 0) {
                                remaining--;
                            }
                            handler().postDelayed(this, a.this.intervalMillis);
                        }
                    }
                    a.this.run();
                }
            };
            runner = r;
            handler().postDelayed(r, Math.max(delayMillis, 0));
        }
    }

    /** post: runs the task every frame, starting with the next one, until it is cancelled. */
    public static a a(a task) {
        // This repeats every frame until cancelled; libGDX's Timer.post runs the task only once.
        task.schedule(0, FRAME_MILLIS, -1);
        return task;
    }

    /** schedule once after delaySeconds. */
    public static a a(a task, float delaySeconds) {
        task.schedule(toMillis(delaySeconds), 0, 0);
        return task;
    }

    /** schedule after delaySeconds, then every intervalSeconds until cancelled. */
    public static a a(a task, float delaySeconds, float intervalSeconds) {
        task.schedule(toMillis(delaySeconds), Math.max(toMillis(intervalSeconds), FRAME_MILLIS), -1);
        return task;
    }

    /** schedule after delaySeconds, then repeatCount more times every intervalSeconds. */
    public static a a(a task, float delaySeconds, float intervalSeconds, int repeatCount) {
        task.schedule(toMillis(delaySeconds), Math.max(toMillis(intervalSeconds), FRAME_MILLIS), repeatCount);
        return task;
    }

    public static a post(a task) {
        return a(task);
    }

    public static a schedule(a task, float delaySeconds) {
        return a(task, delaySeconds);
    }

    public static a schedule(a task, float delaySeconds, float intervalSeconds) {
        return a(task, delaySeconds, intervalSeconds);
    }

    private static long toMillis(float seconds) {
        return Math.round(seconds * 1000.0);
    }
}
