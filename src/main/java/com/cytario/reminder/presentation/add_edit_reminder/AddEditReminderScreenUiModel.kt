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
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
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

/** The channels ticked on the form, as the request sends them. */
internal fun AddEditReminderScreenUiModel.notifyVia(): List<NotificationType> = listOfNotNull(
    NotificationType.PUSH.takeIf { hasPushNotification },
    NotificationType.EMAIL.takeIf { hasEmailNotification },
    NotificationType.SMS.takeIf { hasSMSNotification },
)

/** A percent reminder's time frame in minutes while its switch is on; price reminders have none. */
internal fun AddEditReminderScreenUiModel.timeFrameMinutes(): Int? =
    reminderChangesTimeFrame.minutes.takeIf { reminderType == ReminderType.PercentBase && switchState == SwitchState.Activated }

/** The coin's current price in the chosen quote, which the reminder measures its change from. */
internal fun AddEditReminderScreenUiModel.basePrice(): String =
    (if (quoteSymbol.equals("irt", ignoreCase = true)) coinDetails?.eachPrice else coinDetails?.eachPriceUSDT) ?: "0"

/** Only a percent reminder has a direction. */
internal fun AddEditReminderScreenUiModel.changeDirection(): ReminderChangeDirection? =
    reminderChangeDirection.takeIf { reminderType == ReminderType.PercentBase }

/**
 * Keeps the coin's reminders and how many more it takes: the per-coin limit less the reminders of
 * this market, never below zero.
 */
internal fun AddEditReminderScreenUiModel.withReminderList(list: RemindersList?): AddEditReminderScreenUiModel {
    val limit = list?.remindersLimitOnEachCoin?.toIntOrNull() ?: 0
    val used = list?.remindersList.orEmpty()
        .filter { it.coinSymbol.equals(baseSymbol, ignoreCase = true) && it.quoteCurrency.equals(quoteSymbol, ignoreCase = true) }
        .sumOf { it.reminders.orEmpty().size }
    return copy(reminderList = list, remindersLimitOnEachCoin = limit, remainingLimit = (limit - used).coerceAtLeast(0))
}
