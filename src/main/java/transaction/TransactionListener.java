/*
 * Callback contract that a transaction flow reports to, covering response and cancel results with
 * Bundle payloads, back-press cancellation, and error or network problems.
 */
package transaction;

import android.os.Bundle;

public interface TransactionListener {

    void someUIErrorOccurred(String errorMessage);
    void networkNotAvailable();
    void onBackPressedCancelTransaction();
    void onTransactionResponse(final Bundle response);
    void onTransactionCancel(String requestCode,Bundle responsePayload);
    void onErrorProceed(String requestCode);

}
