/*
 * Holds the immutable screen state that the view model replaces through copy. Finish dialog data
 * is non-null only between ShowFinishBotDialog and either its dismissal or FinishBot, and a null
 * market means no filter.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.pro.markets.domain.entity.MarketListItem

data class MartingaleActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<MartingaleBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null,
): UiModel
