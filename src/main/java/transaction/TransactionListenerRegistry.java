/*
 * Provides a process-wide, lazily created singleton that holds one TransactionListener and an
 * enabled flag. getInstance is synchronized, so concurrent first calls still create a single
 * instance. setListener replaces any earlier listener.
 */
package transaction;

public class TransactionListenerRegistry {

    private static TransactionListenerRegistry instance;
    private TransactionListener listener;
    private boolean enabled;

    private TransactionListenerRegistry() {

    }

    public static synchronized TransactionListenerRegistry getInstance() {
        if (instance == null) {
            instance = new TransactionListenerRegistry();
        }
        return instance;
    }


    public TransactionListener getListener() {
        return listener;
    }

    public void setListener(TransactionListener listener) {
        this.listener = listener;
    }
    public void setEnabled(boolean enabled){
        this.enabled=enabled;
    }
}
