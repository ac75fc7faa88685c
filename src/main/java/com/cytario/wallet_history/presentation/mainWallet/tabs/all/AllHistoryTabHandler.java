/*
 * Zero-argument action whose behaviour depends on kind. Kinds 0 to 3 each launch a coroutine on
 * the CoroutineScope held in scopeOrModel, handing the BottomSheetState in stateOrCallback to a
 * different suspend block. Any other kind treats the two fields as a TransactionOverallDetails and
 * a Function1 and reports the transaction id. AllHistoryTabFilterContent builds kinds 2 and 3.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AllHistoryTabHandler implements Function0 {
    public final int kind;
    /**
     * Holds a CoroutineScope for kinds 0 to 3 and a TransactionOverallDetails otherwise. If the
     * type does not match the kind, invoke throws a ClassCastException.
     */
    public final Object scopeOrModel;
    public final Object stateOrCallback;

    public AllHistoryTabHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.scopeOrModel = obj;
        this.stateOrCallback = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.c((CoroutineScope) this.scopeOrModel, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$5$1$1$1$1$1((BottomSheetState) this.stateOrCallback, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c((CoroutineScope) this.scopeOrModel, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$5$1$2$3$1$1((BottomSheetState) this.stateOrCallback, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c((CoroutineScope) this.scopeOrModel, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$3$2$1$1((BottomSheetState) this.stateOrCallback, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c((CoroutineScope) this.scopeOrModel, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$3$3$1$1((BottomSheetState) this.stateOrCallback, null), 3);
                return Unit.INSTANCE;
            default:
                TransactionOverallDetails transactionOverallDetails = (TransactionOverallDetails) this.scopeOrModel;
                Function1 function1 = (Function1) this.stateOrCallback;
                String str = transactionOverallDetails.id;
                // When the id is null the callback is not called at all. For an id such as "42",
                // the callback receives that string.
                if (str != null) {
                    function1.invoke(str);
                }
                return Unit.INSTANCE;
        }
    }
}
