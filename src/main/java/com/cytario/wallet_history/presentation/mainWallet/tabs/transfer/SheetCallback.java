/*
 * Packs several callbacks into one Function0 class whose two untyped fields are read differently
 * depending on the id. For ids 0 to 5 the fields are cast to a CoroutineScope and a
 * BottomSheetState, and a lambda object holding only the sheet state is handed to BuildersKt.c.
 * TransferSheetsContent uses ids 3, 4 and 5 as the third callback of its coin, filter and date
 * sheets. Any other id treats the fields as a TransactionOverallDetails and a Function1 and
 * forwards the transaction id.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SheetCallback implements Function0 {

    public final int id;

    /**
     * Typed as Object because its meaning depends on the id: a CoroutineScope for ids 0 to 5,
     * otherwise a TransactionOverallDetails. A mismatched pairing is not caught at construction
     * and only fails with ClassCastException inside invoke.
     */
    public final Object scope;

    /**
     * A BottomSheetState for ids 0 to 5, otherwise the Function1 that receives the transaction id.
     */
    public final Object sheetState;

    public SheetCallback(int i, Object obj, Object obj2) {
        this.id = i;
        this.scope = obj;
        this.sheetState = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$3$1$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            case 1:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$3$2$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            case 2:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$3$3$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            case 3:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$2$1$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            case 4:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$1$3$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            case 5:
                BuildersKt.c((kotlinx.coroutines.CoroutineScope) this.scope, null, null, new TransferHistoryTabScreenKt$TransferHistoryTabScreen$5$1$3$3$1$1((BottomSheetState) this.sheetState, null), 3);
                break;
            default:
                // Example: with id 6, details whose transactionId is "abc" and a callback f,
                // invoke calls f("abc"). A null transactionId skips the call, and Unit is still
                // returned.
                TransactionOverallDetails transactionOverallDetails = (TransactionOverallDetails) this.scope;
                Function1 callback = (Function1) this.sheetState;
                String transactionId = transactionOverallDetails.transactionId;
                if (transactionId != null) {
                    callback.invoke(transactionId);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
