/*
 * Maps each reminder enum value to the Android string resource id used as its label, so callers
 * resolve the returned Int against resources themselves.
 */
package com.cytario.reminder.presentation

import ir.myter.bit24.R
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.entity.reminder.NotificationType

fun ReminderRepeatType.getRepeatTypeStringRes(): Int {
    // This when has no else branch, so a new enum constant stops compilation until it gets a
    // mapping here. The same holds for every function in this file.
    return when (this) {
        ReminderRepeatType.Once -> R.string.justOnce
        ReminderRepeatType.EveryTime -> R.string.everyTime
    }
}

fun ReminderChangeDirection.getChangeDirectionStringRes(): Int {
    return when (this) {
        ReminderChangeDirection.UP -> R.string.increasingly
        ReminderChangeDirection.DOWN -> R.string.decreasingly
        // Unknown maps to a dedicated resource instead of R.string.unknown, unlike the Unknown
        // cases of ReminderType and NotificationType.
        ReminderChangeDirection.Unknown -> R.string.emptyString
    }
}

/**
 * Each of the six time frames maps to its own string, and this enum has no Unknown case to fall
 * back on.
 */
fun ReminderChangesTimeFrame.getChangesTimeFrameStringRes(): Int {
    return when (this) {
        ReminderChangesTimeFrame.FiveMinutesAgo -> R.string.five_minutes_ago
        ReminderChangesTimeFrame.FifteenMinutesAgo -> R.string.fifteen_minutes_ago
        ReminderChangesTimeFrame.ThirtyMinutesAgo -> R.string.thirty_minutes_ago
        ReminderChangesTimeFrame.OneHourAgo -> R.string.one_hour_ago
        ReminderChangesTimeFrame.TwoHoursAgo -> R.string.two_hours_ago
        ReminderChangesTimeFrame.SixHoursAgo -> R.string.six_hours_ago
    }
}

fun ReminderType.getReminderTypeStringRes(): Int {
    return when (this) {
        ReminderType.PriceBase -> R.string.price_base_reminder
        ReminderType.PercentBase -> R.string.percent_base_reminder
        ReminderType.Unknown -> R.string.unknown
    }
}

/**
 * The label of a reminder's notification channel.
 */
fun NotificationType.getNotificationTypeStringRes(): Int {
    return when (this) {
        NotificationType.SMS -> R.string.sms
        NotificationType.EMAIL -> R.string.email
        NotificationType.PUSH -> R.string.push_notification
        // UNKNOWN shares R.string.unknown with ReminderType.Unknown, so both read the same in the
        // UI.
        NotificationType.UNKNOWN -> R.string.unknown
    }
}
