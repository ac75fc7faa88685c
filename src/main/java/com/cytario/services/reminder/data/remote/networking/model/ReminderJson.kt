package com.cytario.services.reminder.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReminderJson(
    @SerialName("message")
    val message: String?,
    @SerialName("reminder")
    val reminder: ReminderItemJson?
) : BaseJson<Reminder> {
    /**
     * reminderData stays null when no reminder object arrives.
     */
    override fun toDomainModel(): Reminder = Reminder(
        message = message.orPlaceholder("-"),
        reminderData = reminder?.toDomainModel()
    )
}
