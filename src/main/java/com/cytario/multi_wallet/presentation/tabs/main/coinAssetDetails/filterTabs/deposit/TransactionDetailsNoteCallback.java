/*
 * Binds a transaction's details and a one-argument handler into a zero-argument callback. On
 * invoke it reads the transaction id and passes it to the handler, returning Unit whether or not
 * the handler ran.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the transaction id to the callback when it is present; all variants do the same.
public final class TransactionDetailsNoteCallback implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 3 take the default branch.
     */
    public final int variant;
    /**
     * The id is read from this object each time invoke runs, not captured when the callback is
     * built.
     */
    public final TransactionOverallDetails details;
    /**
     * Receives the id string as its only argument; whatever it returns is dropped.
     */
    public final Function1 onClick;

    public TransactionDetailsNoteCallback(TransactionOverallDetails transactionOverallDetails, Function1 function1, int i) {
        this.variant = i;
        this.details = transactionOverallDetails;
        this.onClick = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String value = this.details.transactionId;
                // A null id skips the handler, so the click does nothing instead of passing null
                // on.
                if (value != null) {
                    this.onClick.invoke(value);
                }
                return Unit.INSTANCE;
            case 1:
                String value2 = this.details.transactionId;
                if (value2 != null) {
                    this.onClick.invoke(value2);
                }
                return Unit.INSTANCE;
            case 2:
                String value3 = this.details.transactionId;
                if (value3 != null) {
                    this.onClick.invoke(value3);
                }
                return Unit.INSTANCE;
            case 3:
                String value4 = this.details.transactionId;
                if (value4 != null) {
                    this.onClick.invoke(value4);
                }
                return Unit.INSTANCE;
            default:
                String value5 = this.details.transactionId;
                if (value5 != null) {
                    this.onClick.invoke(value5);
                }
                return Unit.INSTANCE;
        }
    }
}
