package com.cydevan.fusion;

/**
 * Hands the pressed button of a closed alert back to the engine; runs on the GL thread.
 */
class ShowAlertResultRunnable implements Runnable {
    private long m_dialog;
    private long m_listener;
    private int m_type;
    private int m_result;

    /**
     * dialog and listener are handed back to native code unchanged; result is the pressed button,
     * 1 after the neutral button.
     */
    public ShowAlertResultRunnable(long dialog, long listener, int listenerType, int result) {
        m_dialog = dialog;
        m_listener = listener;
        m_type = listenerType;
        m_result = result;
    }

    public void run() {
        nativeAlertResult(m_dialog, m_listener, m_type, m_result);
    }

    private static native void nativeAlertResult(long dialog, long listener, int listenerType, int result);
}
