/*
 * Builds a StickyState.Success for the orders list of the spot grid details screen from a ui model
 * captured at construction. Both branches copy the model's ordersPagingState with a new leading
 * argument. They then rebuild the model through copyForTab for the currently selected orders tab,
 * with 0 as its last argument.
 */
package com.cytario.bot.presentation.details.spot_grid;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;

import kotlin.jvm.functions.Function0;

public final class SpotGridBotsDetailsPagingReset implements Function0 {
    public final int actionId;
    /**
     * Captured once, so invoke works from this snapshot and not from any later state of the view
     * model.
     */
    public final SpotGridBotsDetailsUiModel uiModel;

    public SpotGridBotsDetailsPagingReset(SpotGridBotsDetailsUiModel spotGridBotsDetailsUiModel, int i) {
        this.actionId = i;
        this.uiModel = spotGridBotsDetailsUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 passes true as the first paging-state argument and any other id passes false; the
        // calls are otherwise the same.
        switch (this.actionId) {
            case 0:
                SpotGridBotsDetailsUiModel spotGridBotsDetailsUiModel = this.uiModel;
                BotTabType botTabType = spotGridBotsDetailsUiModel.selectedOrdersListType;
                return new StickyState.Success<>(spotGridBotsDetailsUiModel.copyForTab(PagingState.copy$default(spotGridBotsDetailsUiModel.ordersPagingState, true, null, false, false, false, 0, 50), botTabType, 0));
            default:
                SpotGridBotsDetailsUiModel spotGridBotsDetailsUiModel2 = this.uiModel;
                BotTabType botTabType2 = spotGridBotsDetailsUiModel2.selectedOrdersListType;
                return new StickyState.Success<>(spotGridBotsDetailsUiModel2.copyForTab(PagingState.copy$default(spotGridBotsDetailsUiModel2.ordersPagingState, false, null, false, false, false, 0, 50), botTabType2, 0));
        }
    }
}
