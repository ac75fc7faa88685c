/*
 * Immutable screen state for the inactive martingale bot list, which the view model replaces
 * through copy.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot

/**
 * The defaults describe a logged-out user with no pages, no open dialog and no market filter.
 * activeBotsCount comes from the server total, not from the loaded rows.
 */
data class MartingaleInActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<MartingaleBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null,
) : UiModel
