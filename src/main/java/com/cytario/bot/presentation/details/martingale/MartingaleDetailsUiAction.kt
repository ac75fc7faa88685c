/*
 * Defines the closed set of actions for a martingale details screen: data objects for events with
 * no payload, and data classes for events that carry a value. Because the interface is sealed and
 * extends UiAction, a when over MartingaleDetailsUiAction can be exhaustive. Adding a case then
 * makes every such when handle it.
 */
package com.cytario.bot.presentation.details.martingale

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType

sealed interface MartingaleDetailsUiAction : UiAction {

    data class OnListTypeClicked(val listType: BotTabType) : MartingaleDetailsUiAction
    data object GetMartingaleDetails : MartingaleDetailsUiAction
    data object OnRefresh : MartingaleDetailsUiAction

    data object ShowDateSelectorSheet : MartingaleDetailsUiAction
    data object DismissDateSelectorSheet : MartingaleDetailsUiAction
    /**
     * The range is nullable, so this action can report that no range is selected as well as a
     * chosen one.
     */
    data class OnDateSelected(val date: SelectedRange?) : MartingaleDetailsUiAction

    data object ShowFilterSheet : MartingaleDetailsUiAction
    data object DismissFilterSheet : MartingaleDetailsUiAction
    /**
     * Side and status travel together, so one action always sets both filter values at once and
     * never only one.
     */
    data class SetOrdersFilter(val side: BotOrderType, val status: BotOrderStatusType) :
        MartingaleDetailsUiAction

    data object OnCancelFilters : MartingaleDetailsUiAction

    data object ShowEditSheet : MartingaleDetailsUiAction
    data class DismissEditSheet(val needRefresh: Boolean) : MartingaleDetailsUiAction

    data object CallOrdersApi : MartingaleDetailsUiAction

    data class OnBotEdited(val type: BotEditSuccessType) : MartingaleDetailsUiAction
    data object OnDismissSuccessfulBotEditedDialog : MartingaleDetailsUiAction

    data object OnDialogEndMartingaleClicked : MartingaleDetailsUiAction
    data object OnDismissEndMartingaleDialog : MartingaleDetailsUiAction
    data object OnEndMartingaleClicked : MartingaleDetailsUiAction

    data object ShowSpotOrderDetailSheet : MartingaleDetailsUiAction
    data object DismissSpotOrderDetailSheet : MartingaleDetailsUiAction
    /**
     * The whole BotTradeHistoryItem is carried rather than an identifier, so the handler gets the
     * clicked order itself with no lookup.
     */
    data class OnOrderDetailClicked(val order: BotTradeHistoryItem) : MartingaleDetailsUiAction

    data class OnCopyClicked(val message: String) : MartingaleDetailsUiAction
}
