/*
 * Lists every action the spot grid bot details screen can emit, as subtypes of one sealed class
 * implementing UiAction. Because the class is sealed, the set is closed, so an exhaustive when
 * over it must handle each case. Most actions are stateless singletons; the rest carry a date
 * range, a filter pair, a tab type, a bot name, a refresh flag or a trade history item.
 */
package com.cytario.bot.presentation.details.spot_grid

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

sealed class SpotGridBotsDetailsUiAction : UiAction {
    data object ShowDateSelectorSettingsSheet : SpotGridBotsDetailsUiAction()
    data object DismissDateSelectorSettingsSheet : SpotGridBotsDetailsUiAction()
    /**
     * The range is nullable, so this action may arrive with no range at all.
     */
    data class OnDateSelected(val date: SelectedRange?) : SpotGridBotsDetailsUiAction()

    data object ShowOrdersFilterSettingsSheet : SpotGridBotsDetailsUiAction()
    data object DismissOrdersFilterSettingsSheet : SpotGridBotsDetailsUiAction()
    /**
     * Side and status always travel together in one action.
     */
    data class SetOrdersFilter(val side: BotOrderType, val status: BotOrderStatusType): SpotGridBotsDetailsUiAction()
    data object OnCancelFilters: SpotGridBotsDetailsUiAction()


    data class OnListTypeClicked(val listType: BotTabType) : SpotGridBotsDetailsUiAction()
    /**
     * Unlike its neighbours this is a plain class, so two instances with the same botName are not
     * equal and have no generated toString or copy.
     */
    class ShowFinishBotDialog(val botName: String): SpotGridBotsDetailsUiAction()
    data object DismissFinishBotDialog : SpotGridBotsDetailsUiAction()

    data object OnRefresh : SpotGridBotsDetailsUiAction()
    data object LoadMore : SpotGridBotsDetailsUiAction()
    data object Back : SpotGridBotsDetailsUiAction()

    data object CopyBotIdentifier : SpotGridBotsDetailsUiAction()
    data object LoadSpotGridDetails : SpotGridBotsDetailsUiAction()
    data object FinishBot : SpotGridBotsDetailsUiAction()


    data object ShowEditAdvanceSettingsSheet : SpotGridBotsDetailsUiAction()
    /**
     * One action covers dismissal both with and without needRefresh set.
     */
    data class DismissEditAdvanceSettingsSheet(val needRefresh: Boolean) : SpotGridBotsDetailsUiAction()

    data class OnOrderDetailClicked(val order: BotTradeHistoryItem): SpotGridBotsDetailsUiAction()

    data object ShowSpotOrderDetailsSettingsSheet : SpotGridBotsDetailsUiAction()
    data object DismissSpotOrderDetailsSettingsSheet : SpotGridBotsDetailsUiAction()
}
