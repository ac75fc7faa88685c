/*
 * Defines the closed set of actions the add/edit reminder screen can send, each of them a
 * UiAction. Data objects carry no data, while data classes carry typed text, a chosen market, a
 * Boolean or a selected enum value.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType

/**
 * Because the interface is sealed, its subtypes must sit in this package and module, so a when
 * over an instance can list every case without an else branch.
 */
sealed interface AddEditReminderScreenUiActions: UiAction {
    /**
     * Price and percent arrive as the raw String, not a number, so the receiver must parse them
     * and handle blank or malformed input.
     */
    data class OnEnteredChangePrice(val value: String) : AddEditReminderScreenUiActions
    data class OnEnteredChangePercent(val percent: String) : AddEditReminderScreenUiActions
    /**
     * These three carry no Boolean, so the receiver must work out the new state from its current
     * one.
     */
    data object OnHasPushNotificationChanged : AddEditReminderScreenUiActions
    data object OnHasEmailNotificationChanged : AddEditReminderScreenUiActions
    data object OnHasSMSNotificationChanged : AddEditReminderScreenUiActions
    data object OnButtonClicked : AddEditReminderScreenUiActions
    data object CreateReminder : AddEditReminderScreenUiActions
    data object UpdateReminder : AddEditReminderScreenUiActions
    data object SetParams : AddEditReminderScreenUiActions
    data object StopSocket : AddEditReminderScreenUiActions
    data object StartSocket : AddEditReminderScreenUiActions
    data object GetCoinInformation : AddEditReminderScreenUiActions
    data object GetProfileInfo : AddEditReminderScreenUiActions
    data object GetReminderList : AddEditReminderScreenUiActions
    data object OnListClick : AddEditReminderScreenUiActions
    data class ChangeMarket(val market: ChooseMarketResult) : AddEditReminderScreenUiActions
    /**
     * Unlike OnHasEmailNotificationChanged, this carries the target state explicitly.
     */
    data class ChangeActiveEmail(val isActive: Boolean) : AddEditReminderScreenUiActions
    data class ChangeReminderType(val reminderType: ReminderType) : AddEditReminderScreenUiActions
    data class ChangeRepeatType(val repeatType: ReminderRepeatType) : AddEditReminderScreenUiActions
    /**
     * For reminder type, repeat type, market, change direction and percent-by-date, a payload-free
     * On... object is paired with a Change... class that carries the chosen value.
     */
    data object OnChangeReminderType : AddEditReminderScreenUiActions
    data object OnChangeRepeatType : AddEditReminderScreenUiActions
    data object OnSwitchStateChanged : AddEditReminderScreenUiActions
    data object ObserveUpdates : AddEditReminderScreenUiActions
    data object OnChangeMarket : AddEditReminderScreenUiActions
    data object OnChangeReminderChangeDirection : AddEditReminderScreenUiActions
    /**
     * As data classes, two instances holding the same time frame compare equal.
     */
    data class ChangePercentByDate(val reminderChangesTimeFrame: ReminderChangesTimeFrame) :
        AddEditReminderScreenUiActions
    data class ChangeReminderChangeDirection(val reminderChangeDirection: ReminderChangeDirection) :
        AddEditReminderScreenUiActions
    data object OnChangePercentByDate : AddEditReminderScreenUiActions
    data object OnBackClick: AddEditReminderScreenUiActions
}
