/*
 * Lists the three inputs the trade help view model handles: loading the next page, a full reload,
 * and a tap on an entry.
 */
package com.cytario.pages.presentation.help.tab.trade

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.content.domain.entity.help.Help

sealed interface TradeHelpTabUiActions : UiAction {
    data object LoadTradeHelps : TradeHelpTabUiActions
    data object OnRefresh : TradeHelpTabUiActions

    data class OnHelpItemClicked(val help: Help) : TradeHelpTabUiActions
}
