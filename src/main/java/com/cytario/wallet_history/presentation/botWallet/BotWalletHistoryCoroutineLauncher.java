/*
 * A no-argument callback that starts one coroutine block in the captured scope, choosing the block
 * by the caseIndex fixed at construction. Each block is built with the same view model and sheet
 * state and a null final argument. It is then handed to BuildersKt.c together with the scope, and
 * the callback returns Unit after that hand-off.
 */
package com.cytario.wallet_history.presentation.botWallet;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BotWalletHistoryCoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BotWalletHistoryViewModel viewModel;
    public final int caseIndex;

    public BotWalletHistoryCoroutineLauncher(
            CoroutineScope scope,
            BottomSheetState sheetState,
            BotWalletHistoryViewModel viewModel,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The mapping does not follow name order: 0 uses the $5$1$2 block, 1 the $5$1$1 block, 2
        // the $5$1$3 block and any other index the $5$1$4 block.
        switch (caseIndex) {
            case 0:
                BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$2$2$1$1 block = new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$2$2$1$1(
                        viewModel, sheetState, null
                );
                BuildersKt.c(scope, null, null, block, 3);
                break;
            case 1:
                BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$1$2$1$1
                        block2 = new
                        BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$1$2$1$1(
                                viewModel, sheetState, null
                        );
                BuildersKt.c(scope, null, null, block2, 3);
                break;
            case 2:
                BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$3$2$1$1 block3 = new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$3$2$1$1(
                        viewModel, sheetState, null
                );
                BuildersKt.c(scope, null, null, block3, 3);
                break;
            // Indices above 2, and negative ones, all reach this branch.
            default:
                BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$4$1$1$1
                        block4 = new
                        BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$4$1$1$1(
                                viewModel, sheetState, null
                        );
                BuildersKt.c(scope, null, null, block4, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
