/*
 * Declares the closed set of events this screen dispatches as UiAction subtypes of one sealed
 * class, so a when over them can cover every case without an else branch. Events with no input are
 * singleton data objects, and events that carry a value, such as a tab, date range, order, bot
 * name or filter, are classes that hold it.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

sealed class SmartRebalanceBotsDetailsUiAction : UiAction {
    data object Back : SmartRebalanceBotsDetailsUiAction()
    data object LoadSmartRebalanceDetails : SmartRebalanceBotsDetailsUiAction()
    data object LoadMore : SmartRebalanceBotsDetailsUiAction()
    data object ShowFilterSheet : SmartRebalanceBotsDetailsUiAction()
    data object DismissFilterSheet : SmartRebalanceBotsDetailsUiAction()
    data object ShowEditSheet : SmartRebalanceBotsDetailsUiAction()
    /**
     * The flag is only carried here; what it causes depends on the code that handles this action.
     */
    data class DismissEditSheet(val needRefresh: Boolean) : SmartRebalanceBotsDetailsUiAction()

    data object CopyBotIdentifier : SmartRebalanceBotsDetailsUiAction()

    data class OnListTypeClicked(val listType: BotTabType) : SmartRebalanceBotsDetailsUiAction()

    data object OnCancelFilters : SmartRebalanceBotsDetailsUiAction()

    data object ShowDateSelectorSheet : SmartRebalanceBotsDetailsUiAction()
    data object DismissDateSelectorSheet : SmartRebalanceBotsDetailsUiAction()

    /**
     * The range is nullable, so any handler must also accept this event with no range.
     */
    data class OnDateSelected(val date: SelectedRange?) : SmartRebalanceBotsDetailsUiAction()

    data object OnRefresh : SmartRebalanceBotsDetailsUiAction()

    data class OnOrderDetailClicked(val order: BotTradeHistoryItem) : SmartRebalanceBotsDetailsUiAction()

    /**
     * Unlike its siblings this is a plain class, so two instances with the same botName are not
     * equal.
     */
    class ShowFinishBotDialog(val botName: String) : SmartRebalanceBotsDetailsUiAction()
    data object DismissFinishBotDialog : SmartRebalanceBotsDetailsUiAction()

    data object FinishBot : SmartRebalanceBotsDetailsUiAction()

    data object ShowAssetsDetailsBottomSheet : SmartRebalanceBotsDetailsUiAction()

    data object DismissAssetsDetailsBottomSheet : SmartRebalanceBotsDetailsUiAction()


    data object ShowSpotOrderDetailSheet : SmartRebalanceBotsDetailsUiAction()

    data object DismissSpotOrderDetailSheet : SmartRebalanceBotsDetailsUiAction()


    /**
     * Side and status travel in one action, so both filter values are always set together rather
     * than one at a time.
     */
    data class SetOrdersFilter(
        val side: BotOrderType,
        val status: BotOrderStatusType
    ) : SmartRebalanceBotsDetailsUiAction()
}
