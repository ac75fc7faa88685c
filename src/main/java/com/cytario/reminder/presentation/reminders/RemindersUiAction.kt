/*
 * Defines the closed set of events the reminders screen can send as UiAction values. Each variant
 * carries only the data its action needs, and objects stand for actions that need no data.
 */
package com.cytario.reminder.presentation.reminders

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem

sealed class RemindersUiAction : UiAction {
    data object GetRemindersList : RemindersUiAction()

    /**
     * Carries the result picked in the choose-market bottom sheet.
     */
    data class ChooseMarket(val marketResult: ChooseMarketResult) : RemindersUiAction()

    data class ToggleChildReminder(val childReminder: ReminderItem) : RemindersUiAction()

    data class ToggleMainReminder(val reminder: MainReminder) : RemindersUiAction()

    data class DeleteChildReminder(val childReminder: ReminderItem) : RemindersUiAction()

    data class DeleteMainReminder(val reminder: MainReminder) : RemindersUiAction()

    /**
     * Holds both the parent reminder and the chosen sub-item, so the edit screen receives the pair
     * rather than one alone.
     */
    data class NavigateToEditReminderScreen(
        val reminder: MainReminder,
        val subReminder: ReminderItem
    ) : RemindersUiAction()

    data object RefreshPage : RemindersUiAction()
    data object NavigateToAddAlertScreen : RemindersUiAction()
    data class ShowSuccessMessage(val message: String) : RemindersUiAction()

    /**
     * The coin is nullable, so null can be sent as well as a chosen coin.
     */
    data class SetSelectedCoin(
        val coin: Coin?
    ) : RemindersUiAction()


    data object ShowFilterSheet : RemindersUiAction()
    data object GoBack : RemindersUiAction()

}
