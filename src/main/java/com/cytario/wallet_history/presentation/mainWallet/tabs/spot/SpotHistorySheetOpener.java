/*
 * Plays two roles depending on kind, which is why both captured fields are typed Object and cast
 * inside invoke. For kinds 0 to 5, the first field is a CoroutineScope and the second a
 * BottomSheetState, and each kind starts a different block with BuildersKt.c. For any other kind,
 * the first field is a TransactionOverallDetails and the second a Function1 that receives its
 * transaction id. SpotHistorySheetContent creates kinds 2, 3 and 4.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Kinds 0-5 launch a sheet coroutine in the scope; any other kind passes the transaction id to the callback
public final class SpotHistorySheetOpener implements Function0 {
    public final int kind;

    /**
     * Holds a TransactionOverallDetails for kinds outside 0 to 5. If the object does not match the
     * type the kind casts to, invoke throws ClassCastException.
     */
    public final Object scope;

    /**
     * Takes kind first, unlike the sibling classes that take it last. The two objects must follow
     * the order the chosen kind casts them.
     */
    public SpotHistorySheetOpener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.sheetState = obj2;
    }

    /**
     * Holds the Function1 callback when kind is outside 0 to 5.
     */
    public final Object sheetState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$3$2$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            case 1:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$3$3$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            case 2:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$3$3$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            case 3:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$1$3$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            case 4:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$2$1$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            case 5:
                BuildersKt.c((CoroutineScope) this.scope, null, null, new SpotHistoryTabScreenKt$SpotHistoryTabScreen$3$1$1$1((BottomSheetState) this.sheetState, null), 3);
                return unit;
            default:
                // For example, kind 6 with a details object whose transactionId is set calls the
                // callback once with that id.
                String str = ((TransactionOverallDetails) this.scope).transactionId;
                // A null transactionId makes invoke do nothing, so the callback is never given
                // null.
                if (str != null) {
                    ((Function1) this.sheetState).invoke(str);
                }
                return unit;
        }
    }
}
