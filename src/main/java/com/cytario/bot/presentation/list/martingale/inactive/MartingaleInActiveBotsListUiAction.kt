/*
 * Sealed set of actions the screen sends through sendAction, so a when over them can cover every
 * case without an else branch.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface MartingaleInActiveBotsListUiAction : UiAction {
    data object CheckUserLoggedIn : MartingaleInActiveBotsListUiAction
    data class LoadActiveBots(val isRefresh: Boolean) : MartingaleInActiveBotsListUiAction
    data class ShowBotDetails(val botId: String) : MartingaleInActiveBotsListUiAction
    data class ShowFinishBotDialog(val botId: String, val botName: String) : MartingaleInActiveBotsListUiAction
    data class FinishBot(val botId: String) : MartingaleInActiveBotsListUiAction
    /**
     * A null market clears the filter, as the screen's all-markets callback sends.
     */
    data class ChangeSelectedMarketFilter(val market: MarketListItem?) : MartingaleInActiveBotsListUiAction
    data object DismissFinishBotDialog : MartingaleInActiveBotsListUiAction
    data object CreateBotClicked : MartingaleInActiveBotsListUiAction
}
