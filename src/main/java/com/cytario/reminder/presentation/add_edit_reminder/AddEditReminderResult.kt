/*
 * Serializable outcome of adding or editing a reminder; the message-only constructor always marks
 * success.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import kotlinx.serialization.Serializable

@Serializable
data class AddEditReminderResult(
    val isSuccessful: Boolean,
    val message: String
) {
    constructor(message: String) : this(isSuccessful = true, message = message)
}
