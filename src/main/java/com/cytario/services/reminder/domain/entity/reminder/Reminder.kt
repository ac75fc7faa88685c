/*
 * Pairs a message with an optional ReminderItem and gives this plain class value equality over
 * both properties.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
class Reminder(val message: String, val reminderData: ReminderItem?) : BaseDomainModel {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Reminder) return false

    if (message != other.message) return false
    if (reminderData != other.reminderData) return false

    return true
  }

  override fun hashCode(): Int {
    // For example, when reminderData is null the hash is just message.hashCode() times 31.
    return message.hashCode() * 31 + (reminderData?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "Reminder(message=" + message + ", reminderData=" + reminderData + ")"
  }
}
