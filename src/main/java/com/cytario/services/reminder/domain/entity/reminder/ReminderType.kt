/*
 * Models each reminder kind as a serializable singleton in a sealed hierarchy, and each kind
 * carries a fixed numeric typeId.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
sealed class ReminderType(val typeId: Int) : BaseDomainModel {
    @Serializable
    data object PriceBase : ReminderType(1)

    @Serializable
    data object PercentBase : ReminderType(2)

    @Serializable
    data object Unknown : ReminderType(-1)

    companion object {
        /**
         * Only PriceBase and PercentBase are listed here, so Unknown, whose typeId is -1, is never
         * part of this list.
         */
        val reminderTypes = persistentListOf(
            PriceBase, PercentBase
        )
    }
}
