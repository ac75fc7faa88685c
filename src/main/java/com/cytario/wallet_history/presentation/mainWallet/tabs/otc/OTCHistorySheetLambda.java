/*
 * Runs one of five small actions chosen by variant, with primary and secondary cast to the types
 * that action needs. Variants 0 to 3 treat primary as a CoroutineScope and secondary as a
 * BottomSheetState, and pass BuildersKt.c a new OTCHistoryTabScreenKt block built on that sheet
 * state. In the shown code the filter row uses 3 and 0, the coin sheet content uses 1 and the date
 * section uses 2. Any other variant reads currencySymbol from a TransactionOverallDetails and
 * forwards it to a Function1.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OTCHistorySheetLambda implements Function0 {
    public final int variant;
    /**
     * Its runtime type must match the variant: a CoroutineScope for 0 to 3, otherwise a
     * TransactionOverallDetails, or the cast throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public OTCHistorySheetLambda(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BuildersKt.c((CoroutineScope) this.primary, null, null, new OTCHistoryTabScreenKt$OTCHistoryTabScreen$3$3$1$1((BottomSheetState) this.secondary, null), 3);
                break;
            case 1:
                BuildersKt.c((CoroutineScope) this.primary, null, null, new OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$1$1$1$1((BottomSheetState) this.secondary, null), 3);
                break;
            case 2:
                BuildersKt.c((CoroutineScope) this.primary, null, null, new OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$2$3$1$1((BottomSheetState) this.secondary, null), 3);
                break;
            case 3:
                BuildersKt.c((CoroutineScope) this.primary, null, null, new OTCHistoryTabScreenKt$OTCHistoryTabScreen$3$2$1$1((BottomSheetState) this.secondary, null), 3);
                break;
            default:
                String currencySymbol = ((TransactionOverallDetails) this.primary).currencySymbol;
                if (currencySymbol != null) {
                    ((Function1) this.secondary).invoke(currencySymbol);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
