/*
 * Produces a new StickyState.Success holding the captured UI model with its orders paging state
 * replaced, for use as a deferred state update. Both branches copy ordersPagingState with the same
 * mask and defaults, then pass the current selectedOrdersListType and 0 to withOrdersPagingState.
 * They differ only in the first argument to PagingState.copy$default.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class SmartRebalanceBotsDetailsPageStateUpdater implements Function0<Object> {
    public final int caseIndex;
    public final SmartRebalanceBotsDetailsUiModel uiModel;

    public SmartRebalanceBotsDetailsPageStateUpdater(SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel, int i) {
        this.caseIndex = i;
        this.uiModel = smartRebalanceBotsDetailsUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            // Index 0 passes true as that first argument, and any other index passes false.
            // uiModel is dereferenced without a null check, so it must be non-null.
            case 0:
                SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel = this.uiModel;
                return new StickyState.Success(smartRebalanceBotsDetailsUiModel.withOrdersPagingState(PagingState.copy$default(smartRebalanceBotsDetailsUiModel.ordersPagingState, true, null, false, false, false, 0, 50), smartRebalanceBotsDetailsUiModel.selectedOrdersListType, 0));
            default:
                SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel2 = this.uiModel;
                return new StickyState.Success(smartRebalanceBotsDetailsUiModel2.withOrdersPagingState(PagingState.copy$default(smartRebalanceBotsDetailsUiModel2.ordersPagingState, false, null, false, false, false, 0, 50), smartRebalanceBotsDetailsUiModel2.selectedOrdersListType, 0));
        }
    }
}
