/*
 * Wraps three coroutine bodies, each built with the sheet state and the view model, and hands the
 * chosen one with the scope to BuildersKt.c whenever invoke runs. In the sheets content, variant 0
 * serves the filter sheet, 1 the date sheet and 2 the coin sheet.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches a sheet coroutine that also uses the view model; the variant selects which one.
public final class MarginBonusHistorySheetLauncher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Passed into every coroutine body, unlike the scope actions, whose bodies get only the sheet
     * state.
     */
    public final MarginBonusHistoryViewModel viewModel;

    public MarginBonusHistorySheetLauncher(CoroutineScope scope, BottomSheetState sheetState, MarginBonusHistoryViewModel viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // A fresh body object is built on each invoke, and none is kept between calls.
                    MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$1$2$1$1 block = new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$1$2$1$1(sheetState,
                            viewModel, null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            case 1:
                {
                    MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$3$2$1$1 block = new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$3$2$1$1(sheetState,
                            viewModel, null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            // Any value other than 0 or 1 lands here, such as the 2 the coin sheet uses.
            default:
                {
                    MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$2$2$1$1 block = new MarginBonusHistoryTabContentKt$MarginBonusHistoryTabContent$6$1$2$2$1$1(sheetState,
                            viewModel, null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
