package com.zentetia.game;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.cydevan.fusion.Globals;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the engine once the game's data on external storage may be read.
 */
public class GameActivity extends Activity implements GLSurfaceView.Renderer {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dispatcher calls readExtStorage once read access is held and readDeniedExtStorage
        // otherwise, so nothing is shown before then.
        GameActivityPermissionsDispatcher.readExtStorageWithPermissionCheck(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forward, a granted prompt would never reach readExtStorage.
        GameActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void readExtStorage() {
        GLSurfaceView view = new GLSurfaceView(this);
        view.setRenderer(this);
        setContentView(view);
        // runOnGLThread only works after this runs.
        Globals.init(this, view);
    }

    void readDeniedExtStorage() {
        finish();
    }

    // Plain stand-in for the engine's renderer: clears each frame to one solid colour.
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0f, 0.5f, 1f, 1f);
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
