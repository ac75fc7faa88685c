/*
 * Packs several no-argument callbacks of the deposit history tab into one class, chosen by kind.
 * Kinds 0 to 5 each take the scope from primary and a sheet state from secondary, and hand a
 * distinct block class built from that sheet state to BuildersKt.c. Every other kind treats
 * primary as transaction details and secondary as a one-argument callback that receives the
 * details' reference.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DepositHistoryTabCallbacks implements Function0 {
    public final int kind;
    /**
     * Typed Object because its meaning depends on kind: a CoroutineScope for kinds 0 to 5 and a
     * TransactionOverallDetails otherwise.
     */
    public final Object primary;
    /**
     * A BottomSheetState for kinds 0 to 5 and a Function1 for any other kind. A mismatch surfaces
     * as a ClassCastException only when invoke runs.
     */
    public final Object secondary;

    public DepositHistoryTabCallbacks(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BottomSheetState bottomSheetState = (BottomSheetState) this.secondary;
                // Only the sheet state goes into the block, with a null second argument; the scope
                // serves solely as BuildersKt.c's first argument.
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$3$1$1$1(bottomSheetState, null), 3);
                break;
            case 1:
                BottomSheetState bottomSheetState2 = (BottomSheetState) this.secondary;
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$3$2$1$1(bottomSheetState2, null), 3);
                break;
            case 2:
                BottomSheetState bottomSheetState3 = (BottomSheetState) this.secondary;
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$3$3$1$1(bottomSheetState3, null), 3);
                break;
            case 3:
                BottomSheetState bottomSheetState4 = (BottomSheetState) this.secondary;
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$2$1$1$1(bottomSheetState4, null), 3);
                break;
            case 4:
                BottomSheetState bottomSheetState5 = (BottomSheetState) this.secondary;
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$3$3$1$1(bottomSheetState5, null), 3);
                break;
            case 5:
                BottomSheetState bottomSheetState6 = (BottomSheetState) this.secondary;
                BuildersKt.c((CoroutineScope) this.primary, null, null, new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$1$3$1$1(bottomSheetState6, null), 3);
                break;
            // Every kind outside 0 to 5, negative ones included, lands here.
            default:
                TransactionOverallDetails transactionOverallDetails = (TransactionOverallDetails) this.primary;
                Function1 function1 = (Function1) this.secondary;
                String reference = transactionOverallDetails.reference;
                // A null reference skips the callback and invoke still returns Unit. A non-null
                // reference is passed to the callback as is.
                if (reference != null) {
                    function1.invoke(reference);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
