/*
 * Packs several zero-argument callbacks behind one variant number, each built from a target and an
 * argument whose types depend on that number. Variants 0 to 5 expect a CoroutineScope and a
 * BottomSheetState and start a coroutine body that receives only the sheet state, so these
 * callbacks never reach the view model. Any other variant expects the view model and a
 * BonusTransaction and sends a ShowBonusTransactionDetailSheet action for that transaction.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Variants 0-5 launch a sheet coroutine in the given scope; otherwise shows the detail of a bonus transaction.
public final class MarginBonusHistoryScopeAction implements Function0 {
    public final int variant;
    /**
     * A CoroutineScope for variants 0 to 5 and the view model otherwise. Invoke casts it by
     * variant, so a mismatched pair throws ClassCastException when the callback runs.
     */
    public final Object target;
    /**
     * A BottomSheetState for variants 0 to 5 and a BonusTransaction otherwise.
     */
    public final Object argument;

    public MarginBonusHistoryScopeAction(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            // In the sheets content, variant 0 is the filter sheet's scope action, 1 the date
            // sheet's and 2 the coin sheet's.
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    // The six sheet branches differ only in the coroutine body class. Each body
                    // gets the sheet state and null, never the view model.
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$1$3$1$1(sheetState, null), 3);
                    break;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$3$3$1$1(sheetState, null), 3);
                    break;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$2$1$1$1(sheetState, null), 3);
                    break;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$4$1$2$1$1(sheetState, null), 3);
                    break;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$4$1$3$1$1(sheetState, null), 3);
                    break;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BottomSheetState sheetState = (BottomSheetState) this.argument;
                    BuildersKt.c(scope, null, null,
                            new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$4$1$4$1$1(sheetState, null), 3);
                    break;
                }
            default:
                {
                    BaseViewModel viewModel = (MarginBonusHistoryViewModel) this.target;
                    BonusTransaction transaction = (BonusTransaction) this.argument;
                    // Each call builds a new action carrying the transaction fixed at
                    // construction, and the target is only seen through the BaseViewModel type
                    // here.
                    viewModel.onAction(new MarginBonusHistoryUiAction.ShowBonusTransactionDetailSheet(transaction));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
