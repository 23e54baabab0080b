/*
 * Robolectric tests drive GameActivity through its storage permission request and through an alert
 * whose answer must reach the GL thread. The first test answers the request with a grant or a
 * denial, then starts again with the permission already held. The second test swaps in a view
 * whose queueEvent collects runnables instead of running them, so the queued result can be
 * inspected.
 */
package com.cydevan.fusion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.zentetia.game.GameActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private static final String[] READ = {"android.permission.READ_EXTERNAL_STORAGE"};

    @Test
    public void storageGrantShowsTheGameAndDenialFinishes() {
        assertTrue(shadowOf(answer(PackageManager.PERMISSION_GRANTED)).getContentView() instanceof GLSurfaceView);
        GameActivity denied = answer(PackageManager.PERMISSION_DENIED);
        // A denial never sets a content view, and the activity finishes.
        assertNull(shadowOf(denied).getContentView());
        assertTrue(denied.isFinishing());
        // With the permission already granted, start alone should show the view without any
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        assertTrue(shadowOf(start()).getContentView() instanceof GLSurfaceView);
    }

    @Test
    public void alertReportsThePressedButtonOnTheGLThread() throws Exception {
        GameActivity activity = start();
        List<Runnable> glThread = new ArrayList<>();
        // Every runnable meant for the GL thread lands in glThread, so the test can check it
        // before running it.
        Globals.init(activity, new GLSurfaceView(activity) {
            public void queueEvent(Runnable runnable) {
                glThread.add(runnable);
            }
        });
        ShowAlertRunnable.showAlert(11, 22, 3, "Title", "Message", "Yes", "Later", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs any work the click posted to the main looper before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // m_result is private with no getter, so reflection reads it.
        Field result = ShowAlertResultRunnable.class.getDeclaredField("m_result");
        result.setAccessible(true);
        assertEquals(1, result.getInt(glThread.get(0)));
        glThread.get(0).run();
    }

    private static GameActivity answer(int result) {
        GameActivity activity = start();
        // The request must use code 0 and ask for exactly READ.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(READ, request.requestedPermissions);
        activity.onRequestPermissionsResult(0, READ, new int[]{result});
        return activity;
    }

    private static GameActivity start() {
        return Robolectric.setupActivity(GameActivity.class);
    }
}
