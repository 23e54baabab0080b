package com.cydevan.fusion;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Holds the running activity and the view whose render thread is the engine's GL thread.
 */
public class Globals {
    private static Activity s_activity;
    private static GLSurfaceView s_view;

    static {
        // The static block loads the native library as soon as Globals is first used, before
        // anything calls into native code through it.
        System.loadLibrary("fusion");
    }

    public static void init(Activity activity, GLSurfaceView view) {
        s_activity = activity;
        s_view = view;
    }

    public static Activity getActivity() {
        return s_activity;
    }

    /**
     * Runs later on the render thread of the view given to init; calling this before init fails on
     * a null view.
     */
    public static void runOnGLThread(Runnable runnable) {
        s_view.queueEvent(runnable);
    }
}
