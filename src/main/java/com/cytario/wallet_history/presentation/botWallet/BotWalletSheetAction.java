/*
 * A no-argument callback whose two untyped fields change meaning with the caseIndex fixed at
 * construction. Indices 0 through 6 treat them as a CoroutineScope and a BottomSheetState, and
 * hand one sheet-only coroutine block, picked by index, to BuildersKt.c. Any other index treats
 * them as a BotWalletHistoryViewModel and the BotTransactionOverallDetails to send with
 * OnHistoryDetailsClicked. It returns Unit in every case.
 */
package com.cytario.wallet_history.presentation.botWallet;

import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BotWalletSheetAction implements Function0 {
    /**
     * A CoroutineScope for indices 0 to 6 and a BotWalletHistoryViewModel otherwise; a value of
     * the wrong type throws ClassCastException at its cast inside invoke.
     */
    public final Object scopeOrViewModel;
    /**
     * A BottomSheetState for indices 0 to 6 and a BotTransactionOverallDetails otherwise, cast the
     * same way as the first field.
     */
    public final Object sheetStateOrDetails;
    public final int caseIndex;

    public BotWalletSheetAction(int caseIndex, Object scopeOrViewModel, Object sheetStateOrDetails) {
        this.caseIndex = caseIndex;
        this.scopeOrViewModel = scopeOrViewModel;
        this.sheetStateOrDetails = sheetStateOrDetails;
    }

    @Override
    public final Object invoke() {
        // Each case ends in break, so control always reaches the single Unit return at the end.
        switch (caseIndex) {
            case 0:
                // Unlike the blocks in BotWalletHistoryCoroutineLauncher, these are built from the
                // sheet state alone, with no view model, plus a null final argument.
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$2$1$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            case 1:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$1$3$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            case 2:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$3$3$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            case 3:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$5$1$4$2$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            // Indices 0 to 3 use blocks from the $5$1 family and 4 to 6 from the $4$1$1$1$1
            // family, where the three blocks are numbered $1, $2 and $3 in index order.
            case 4:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$4$1$1$1$1$1$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            case 5:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$4$1$1$1$1$2$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            case 6:
                BuildersKt.c(
                        (CoroutineScope) scopeOrViewModel,
                        null,
                        null,
                        new BotWalletHistoryScreenKt$BotWalletHistoryScreen$4$1$1$1$1$3$1$1(
                                (BottomSheetState) sheetStateOrDetails,
                                null
                        ),
                        3
                );
                break;
            // Indices above 6, and negative ones, reach here; each call builds a new
            // OnHistoryDetailsClicked around the captured details object.
            default:
                ((BotWalletHistoryViewModel) scopeOrViewModel).sendAction(
                        new BotWalletHistoryUiAction.OnHistoryDetailsClicked((BotTransactionOverallDetails) sheetStateOrDetails)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
