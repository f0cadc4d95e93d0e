package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs actions on the main thread so that they never nest: an action requested while another is
 * running is queued until the current one returns.
 */
class MainThreadRunner {

    /**
     * Handler that handles messages posted to main thread.
     */
    private final Handler handler;

    /**
     * If <code>true</code>, new messages will be posted to the handler and handler
     * will be used to run them on the main thread. If <code>false</code>, new action will be
     * executed straigth-away.
     */
    private boolean dispatching;

    /**
     * Instantiates a new main thread runner.
     */
    public MainThreadRunner() {
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    /**
     * Runs an action on the main thread.
     *
     * @param action the action to run.
     */
    public void runOnMain(final MainThreadAction action) {
        // The flag below is read and written without locking, so every caller must already be on
        // the main thread.
        app.util.ThreadChecks.assertMainThread();

        // This is a re-entrant call from inside a running action, so it is posted to the main
        // looper and runs after the current action returns.
        if (dispatching) {
            handler.obtainMessage(MessageCallback.ACTION, action).sendToTarget();
        } else {
            // The flag is set only around a direct run. Queued actions run with it false, so their
            // own nested calls run directly.
            dispatching = true;
            try {
                action.run();
            } finally {
                dispatching = false;
            }
        }
    }

    /**
     * Runs actions posted to the main thread handler.
     */
    private static class MessageCallback implements Handler.Callback {

        /** The Constant ACTION. */
        private static final int ACTION = 1;

        /* (non-Javadoc)
         * @see android.os.Handler.Callback#handleMessage(android.os.Message)
         */
        @Override
        public boolean handleMessage(final Message message) {
            if(message.what == ACTION) {
                ((MainThreadAction) message.obj).run();
                return true;
            }
            else {
                // Returning false lets the Handler fall through to its own handleMessage for other
                // message codes.
                return false;
            }
        }
    }
}
