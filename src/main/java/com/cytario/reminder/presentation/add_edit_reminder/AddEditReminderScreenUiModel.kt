package com.cytario.reminder.presentation.add_edit_reminder

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.entity.reminder.RemindersList

/**
 * Screen state for adding or editing a reminder. remainingLimit and remindersLimitOnEachCoin are
 * filled together from the reminders list result, and remainingLimit never goes below zero.
 */
data class AddEditReminderScreenUiModel(
    val editMode: Boolean,
    val coinDetails: CoinDetails?,
    val marketDetailViewState: ViewState,
    val buttonViewState: ViewState,
    val repeatType: ReminderRepeatType,
    val hasPushNotification: Boolean,
    val hasEmailNotification: Boolean,
    val hasSMSNotification: Boolean,
    val reminderType: ReminderType,
    val reminderChangeDirection: ReminderChangeDirection,
    val targetValue: String,
    val targetValueFieldDescription: InfoType?,
    val switchState: SwitchState,
    val reminderChangesTimeFrame: ReminderChangesTimeFrame,
    val changeTimeFrameViewState: ViewState,
    val baseSymbol: String,
    val quoteSymbol: String,
    val notificationsInfoType: InfoType?,
    val reminderList: RemindersList?,
    val hasActiveEmail: Boolean,
    val mainViewState: ViewState,
    val remainingLimit: Int,
    val remindersLimitOnEachCoin: Int,
) : UiModel
