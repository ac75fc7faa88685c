/*
 * Holds a message, optional pagination and an optional list of MainReminder items, plus a per-coin
 * reminder limit that is kept as a string.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class RemindersList(
    val message: String,
    val pagination: ReminderPagination?,
    val remindersList: DomainModelList<MainReminder>?,


    val remindersLimitOnEachCoin: String,

) : BaseDomainModel
