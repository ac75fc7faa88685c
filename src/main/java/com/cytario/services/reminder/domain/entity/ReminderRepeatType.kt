/*
 * Models the reminder repeat options as serializable singleton subtypes of a sealed class.
 */
package com.cytario.services.reminder.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class ReminderRepeatType : BaseDomainModel {

  @Serializable
  data object Once : ReminderRepeatType()

  @Serializable
  data object EveryTime : ReminderRepeatType()
  
  companion object {
    /**
     * This list is written by hand, not derived from the sealed hierarchy.
     */
    val entries = listOf(Once, EveryTime)
  }
}
