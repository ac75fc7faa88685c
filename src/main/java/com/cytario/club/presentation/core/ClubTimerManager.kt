/*
 * Splits a seconds count into day, hour, minute and second parts, each formatted with
 * formatTwoDigits; for example 90061 gives 1 day, 1 hour, 1 minute and 1 second.
 */
package com.cytario.club.presentation.core

import com.cytario.util.common.ext.formatTwoDigits

fun Long.toTimeData(): TimeData {
    val days = this / 86400
    val hours = (this % 86400) / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    return TimeData(
            days = days.formatTwoDigits(),
            hours = hours.formatTwoDigits(),
            minutes = minutes.formatTwoDigits(),
            seconds = seconds.formatTwoDigits()
        )
}
