/*
 * Starts dialog or sheet blocks from SpotTradeScreenKt through BuildersKt.c on a stored scope,
 * choosing the block by actionId. The first constructor always sets actionId 2 and stores a
 * SpotTradeUiModel. The second stores a SpotTradeViewModel with the given id, and ids 0 and 1 pass
 * it with the sheet state to their blocks.
 */
package com.cytario.spot_trade.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotTradeDialogLambda implements Function0 {
    public final int actionId;
    /** Holds a {@link SpotTradeUiModel} for the default action, otherwise a {@link SpotTradeViewModel}. */
    public final Object target;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SpotTradeDialogLambda(SpotTradeUiModel spotTradeUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.actionId = 2;
        this.target = spotTradeUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        CoroutineScope coroutineScope = this.scope;
        BottomSheetState bottomSheetState = this.sheetState;
        switch (i) {
            case 0:
                BuildersKt.c(coroutineScope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$6$2$1$1((SpotTradeViewModel) this.target, bottomSheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(coroutineScope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$6$3$1$1((SpotTradeViewModel) this.target, bottomSheetState, null), 3);
                break;
            default:
                // Nothing is started when tradeTypesInfoList is null; Unit is returned either way.
                if (((SpotTradeUiModel) this.target).tradeTypesInfoList != null) {
                    BuildersKt.c(coroutineScope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$2$1$1$2$2$1$1$1(bottomSheetState, null), 3);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Callers must pass 0 or 1 here. Any other id reaches the default branch, which casts the
     * stored SpotTradeViewModel to SpotTradeUiModel and throws ClassCastException.
     */
    public SpotTradeDialogLambda(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotTradeViewModel spotTradeViewModel, int i) {
        this.actionId = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.target = spotTradeViewModel;
    }
}
