/*
 * Holds the whole bots home screen state as one immutable value: the login flag, the dashboard,
 * active bots, rating bots, the selected tab, one paging state per bot type and the tutorial
 * bottom sheet. The selected paging state is derived from the chosen tab rather than stored. A
 * secondary constructor builds the starting state.
 */
package com.cytario.bot.presentation.home

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.dokar.sheets.BottomSheetValue

data class BotsHomeUiModel(
    val isUserLoggedIn: Boolean,
    val dashboard: BotsDashboard?,
    val activeBots: ActiveBots?,
    val activeRatingBots: List<Any>,
    val selectedBotsTabType: BotType,
    val spotGridPagingState: PagingState,
    val infinityGridPagingState: PagingState,
    val martingalePagingState: PagingState,
    val smartRebalancePagingState: PagingState,
    val strategyTutorialsBottomSheetState: BottomSheetValue,
    val strategyTutorialsTargetBotType: BotType,
) : UiModel {
    /**
     * Computed on each read. For example, when selectedBotsTabType is MARTINGALE, it returns
     * martingalePagingState.
     */
    val selectedPagingState: PagingState
        get() = when (selectedBotsTabType) {
            BotType.SPOT_GRID -> spotGridPagingState
            BotType.INFINITY_GRID -> infinityGridPagingState
            BotType.MARTINGALE -> martingalePagingState
            BotType.SMART_RBL -> smartRebalancePagingState
        }

    /**
     * Starts logged out with no dashboard, the SPOT_GRID tab and tutorial target, and the sheet
     * collapsed. Every paging state begins as loading and empty, and only activeBots and
     * activeRatingBots can be set.
     */
    constructor(
        activeBots: ActiveBots? = null,
        activeRatingBots: List<Any> = emptyList(),
    ) : this(
        isUserLoggedIn = false,
        dashboard = null,
        activeBots = activeBots,
        activeRatingBots = activeRatingBots,
        selectedBotsTabType = BotType.SPOT_GRID,
        spotGridPagingState = PagingState(isLoading = true, isEmpty = true),
        infinityGridPagingState = PagingState(isLoading = true, isEmpty = true),
        martingalePagingState = PagingState(isLoading = true, isEmpty = true),
        smartRebalancePagingState = PagingState(isLoading = true, isEmpty = true),
        strategyTutorialsBottomSheetState = BottomSheetValue.Collapsed,
        strategyTutorialsTargetBotType = BotType.SPOT_GRID,
    )
}
