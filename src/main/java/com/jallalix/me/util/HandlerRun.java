package com.jallalix.me.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs delayed work on the main thread. postDelayedOnce keeps at most one pending task of each
 * kind (class): posting a task while one of the same class is still waiting replaces it, so a
 * burst of posts runs the task only once, after the last delay.
 */
public class HandlerRun {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final Map<Class<?>, Runnable> PENDING = new HashMap<>();

    public interface HandlerRunnable {
        void run();
    }

    public static void postDelayedOnce(long delayMillis, final HandlerRunnable runnable) {
        final Class<?> kind = runnable.getClass();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (PENDING) {
                    if (PENDING.get(kind) != this) {
                        return;
                    }
                    PENDING.remove(kind);
                }
                runnable.run();
            }
        };
        synchronized (PENDING) {
            Runnable previous = PENDING.put(kind, task);
            if (previous != null) {
                HANDLER.removeCallbacks(previous);
            }
        }
        HANDLER.postDelayed(task, delayMillis);
    }
}
