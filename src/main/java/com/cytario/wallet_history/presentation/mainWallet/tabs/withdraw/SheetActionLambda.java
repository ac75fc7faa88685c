/*
 * Bundles several no-argument callbacks for the withdraw history screen into one Function0, and
 * variant decides what invoke does. Variants 0 to 5 read a CoroutineScope and a BottomSheetState
 * from first and second, build the matching WithdrawHistoryTabScreen coroutine block around the
 * sheet state, and pass it with the scope to BuildersKt.c. Any other variant treats the pair as a
 * transaction and a string callback and reports the transaction id. WithdrawHistoryTabSheets
 * creates variants 0, 1 and 2, one for each of its three sheets.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionLambda implements Function0 {
    public final int variant;
    /**
     * Holds the CoroutineScope for variants 0 to 5 and the TransactionOverallDetails for every
     * other variant. It is typed Object so one class covers both shapes.
     */
    public final Object first;
    /**
     * Holds the BottomSheetState for variants 0 to 5, and otherwise the Function1 that receives
     * the transaction id.
     */
    public final Object second;

    public SheetActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructor does not check types. A variant whose expected types do not match first
        // and second only fails here, when the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$3$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$3$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$3$1$1(bottomSheetState, null);
                // BuildersKt.c gets the scope, two nulls, the block and a final 3. Cases 1 to 5
                // repeat this call shape and differ only in which block class they build.
                BuildersKt.c(coroutineScope, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$3$1$1, 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState2 = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$1$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$1$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$1$1$1(bottomSheetState2, null);
                BuildersKt.c(coroutineScope2, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$1$1$1, 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState3 = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$3$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$3$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$3$1$1(bottomSheetState3, null);
                BuildersKt.c(coroutineScope3, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$3$1$1, 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState4 = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$1$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$1$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$1$1$1(bottomSheetState4, null);
                BuildersKt.c(coroutineScope4, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$1$1$1, 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState5 = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$2$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$2$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$2$1$1(bottomSheetState5, null);
                BuildersKt.c(coroutineScope5, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$2$1$1, 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) this.first;
                BottomSheetState bottomSheetState6 = (BottomSheetState) this.second;
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$3$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$3$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$3$1$1(bottomSheetState6, null);
                BuildersKt.c(coroutineScope6, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$4$3$1$1, 3);
                return Unit.INSTANCE;
            default:
                // Any variant above 5 or below 0 lands here, for example variant 6 or -1.
                TransactionOverallDetails transactionOverallDetails = (TransactionOverallDetails) this.first;
                Function1 function1 = (Function1) this.second;
                String str = transactionOverallDetails.transactionId;
                // A null transactionId skips the call entirely, so the callback never sees null;
                // the method still returns Unit.INSTANCE.
                if (str != null) {
                    function1.invoke(str);
                }
                return Unit.INSTANCE;
        }
    }
}
