/*
 * Defines fixed look-back windows as serializable singletons of a sealed class, each storing its
 * length in minutes; the companion list holds all six in ascending order, from 5 up to 360
 * minutes.
 */
package com.cytario.services.reminder.domain.entity.reminder

import kotlinx.serialization.Serializable

@Serializable
sealed class ReminderChangesTimeFrame(val minutes: Int) {
    @Serializable
    data object FiveMinutesAgo : ReminderChangesTimeFrame(5)

    @Serializable
    data object FifteenMinutesAgo : ReminderChangesTimeFrame(15)

    @Serializable
    data object ThirtyMinutesAgo : ReminderChangesTimeFrame(30)

    @Serializable
    data object OneHourAgo : ReminderChangesTimeFrame(60)

    @Serializable
    data object TwoHoursAgo : ReminderChangesTimeFrame(60 * 2)

    /**
     * Longest window: 60 * 6 = 360 minutes.
     */
    @Serializable
    data object SixHoursAgo : ReminderChangesTimeFrame(60 * 6)

    companion object {
        val all: List<ReminderChangesTimeFrame> = listOf(
            FiveMinutesAgo, FifteenMinutesAgo, ThirtyMinutesAgo,
            OneHourAgo, TwoHoursAgo, SixHoursAgo
        )
    }
}
