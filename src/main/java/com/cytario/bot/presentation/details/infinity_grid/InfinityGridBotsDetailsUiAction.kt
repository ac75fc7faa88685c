/*
 * Defines the closed set of user actions for the infinity grid bot details screen as one sealed
 * hierarchy implementing UiAction, so a when over it can cover each case without an else branch.
 * Most actions are stateless data objects. The rest carry what the handler needs: a filter pair, a
 * bot id, a date range or a clicked order. Each sheet and dialog has a Show and Dismiss pair.
 */
package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

sealed class InfinityGridBotsDetailsUiAction : UiAction {
    data object LoadInfinityGridDetails : InfinityGridBotsDetailsUiAction()
    data object LoadMore : InfinityGridBotsDetailsUiAction()
    data object OnRefresh : InfinityGridBotsDetailsUiAction()
    data object Back : InfinityGridBotsDetailsUiAction()

    data object ShowSpotOrderDetailsSettingsSheet : InfinityGridBotsDetailsUiAction()
    data object DismissSpotOrderDetailsSettingsSheet : InfinityGridBotsDetailsUiAction()

    data object ShowOrdersFilterSettingsSheet : InfinityGridBotsDetailsUiAction()
    data object DismissOrdersFilterSettingsSheet : InfinityGridBotsDetailsUiAction()
    data object DismissFinishBotDialog : InfinityGridBotsDetailsUiAction()
    data object ShowEditAdvanceSettingsSheet : InfinityGridBotsDetailsUiAction()
    /**
     * Unlike the other dismiss actions, this one carries a needRefresh flag for the handler to act
     * on when the sheet closes.
     */
    data class DismissEditAdvanceSettingsSheet(
        val needRefresh: Boolean,
    ) : InfinityGridBotsDetailsUiAction()

    /**
     * Side and status travel together, so one action sets both filter values at once.
     */
    data class SetOrdersFilter(
        val side: BotOrderType,
        val status: BotOrderStatusType,
    ) : InfinityGridBotsDetailsUiAction()

    data class CopyBotIdentifier(val botId: String) : InfinityGridBotsDetailsUiAction()

    data object ShowDateSelectorSettingsSheet : InfinityGridBotsDetailsUiAction()
    data object DismissDateSelectorSettingsSheet : InfinityGridBotsDetailsUiAction()

    data object FinishBot : InfinityGridBotsDetailsUiAction()
    /**
     * This is a plain class rather than a data class, so equality is by identity: two instances
     * with the same botName are not equal, and no copy, componentN or generated toString exist.
     */
    class ShowFinishBotDialog(val botName: String): InfinityGridBotsDetailsUiAction()

    /**
     * The range is nullable, so this action can arrive with no range at all.
     */
    data class OnDateSelected(val date: SelectedRange?) : InfinityGridBotsDetailsUiAction()
    data class OnListTypeClicked(val listType: BotTabType) : InfinityGridBotsDetailsUiAction()
    data class OnOrderDetailClicked(val order: BotTradeHistoryItem) : InfinityGridBotsDetailsUiAction()
    data object OnCancelFilters : InfinityGridBotsDetailsUiAction()
}
