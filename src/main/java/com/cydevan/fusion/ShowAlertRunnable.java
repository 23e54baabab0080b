/*
 * Shows a non-cancelable alert dialog with up to three buttons on the UI thread, then passes the
 * pressed button back to the GL thread. showAlert posts a new instance to the activity's UI
 * thread, and run builds the dialog with this object as its click and dismiss listener. onClick
 * stores the button index in m_result, and onDismiss forwards the dialog and listener handles, the
 * listener type and that result in a ShowAlertResultRunnable.
 */
package com.cydevan.fusion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

class ShowAlertRunnable implements Runnable, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    private long m_dialog;
    private String m_message;
    private long m_listener;
    private int m_type;
    private int m_result;
    private Activity m_app;
    private String m_title;
    private String m_button1;
    private String m_button2;
    private String m_button3;

    public static void showAlert(long dialog, long listener, int listenerType, String name, String msg, String b1, String b2, String b3) {
        Activity app = Globals.getActivity();
        app.runOnUiThread(new ShowAlertRunnable(app, dialog, listener, listenerType, name, msg, b1, b2, b3));
    }

    public ShowAlertRunnable(Activity app, long dialog, long listener, int listenerType, String name, String msg, String b1, String b2, String b3) {
        m_app = app;
        m_title = name;
        m_message = msg;
        m_button1 = b1;
        m_button2 = b2;
        m_button3 = b3;
        m_dialog = dialog;
        m_listener = listener;
        m_type = listenerType;
        // Stays -1 when the dialog is dismissed without a recorded button click.
        m_result = -1;
    }

    public void run() {
        AlertDialog alertDialog = new AlertDialog.Builder(m_app).create();
        alertDialog.setTitle(m_title);
        alertDialog.setMessage(m_message);
        // Each label that is null leaves its button out, so the dialog may show zero to three
        // buttons.
        if (m_button1 != null) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, m_button1, this);
        }
        if (m_button2 != null) {
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, m_button2, this);
        }
        if (m_button3 != null) {
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, m_button3, this);
        }
        // The back key and touches outside do not close the dialog, so the user must end it with a
        // button.
        alertDialog.setCancelable(false);
        // A button press calls onClick before the dialog dismisses itself, so m_result is already
        // set when onDismiss reads it.
        alertDialog.setOnDismissListener(this);
        alertDialog.show();
        // Let long titles wrap over several lines instead of being cut off
        int titleId = m_app.getResources().getIdentifier("alertTitle", "id", "android");
        if (titleId > 0) {
            TextView dialogTitle = alertDialog.findViewById(titleId);
            if (dialogTitle != null) {
                dialogTitle.setMaxLines(4);
                dialogTitle.setSingleLine(false);
            }
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        // Maps positive, neutral and negative to 0, 1 and 2, the order of b1, b2 and b3 in
        // showAlert.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            this.m_result = 0;
        } else if (which == AlertDialog.BUTTON_NEUTRAL) {
            this.m_result = 1;
        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            this.m_result = 2;
        }
    }

    public void onDismiss(DialogInterface dialog) {
        Globals.runOnGLThread(new ShowAlertResultRunnable(this.m_dialog, this.m_listener, this.m_type, this.m_result));
    }
}
