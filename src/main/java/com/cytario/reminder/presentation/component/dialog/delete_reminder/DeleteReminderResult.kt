/*
 * Carries the outcome of a reminder delete back to the screen that opened the dialog, and is
 * serializable so it can travel as a navigation result.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import kotlinx.serialization.Serializable

@Serializable
data class DeleteReminderResult(
    val message: String,
    val reminderId: String?,
    val baseCoinSymbol: String?,
    val quoteCoinSymbol: String?,
    val isSuccessful: Boolean,
) {
    /**
     * This shorthand marks the result as successful.
     */
    constructor(
        message: String,
        reminderId: String?,
        baseCoinSymbol: String?,
        quoteCoinSymbol: String?,
    ) : this(message, reminderId, baseCoinSymbol, quoteCoinSymbol, true)
}
