/*
 * Holds one reminder as an immutable, serializable record. Prices are kept as text. Direction,
 * active flag, repeat flag and type each appear both as a typed value and as a separate string,
 * and nothing here checks that the two agree.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * The customId default is evaluated at each construction, so leaving it out gives a new random
 * UUID, also when decoding input without that key; data-class equals compares it, so such copies
 * differ.
 */
@Serializable
data class ReminderItem(
    val customId: String = UUID.randomUUID().toString(),
    val basePrice: String,
    val changeDirection: ReminderChangeDirection,
    val changeDirectionStr: String,
    val changesTimeFrame: ReminderChangesTimeFrame?,
    val id: String?,
    val notifyVia: List<NotificationType>?,
    val reminderIsActive: Boolean,
    val reminderIsActiveStr: String,
    val repeat: Boolean,
    val repeatStr: String,
    val targetPrice: String,
    val type: ReminderType?,
    val typeString: String
): BaseDomainModel {
    /**
     * The private sample relies on the customId default and leaves changesTimeFrame null, so its
     * id is random.
     */
    companion object {
        // Sample instance, built once when the class is initialised
        private val sample = ReminderItem(
            basePrice = "100.0",
            changeDirection = ReminderChangeDirection.UP,
            changeDirectionStr = "Up",
            changesTimeFrame = null,
            id = "123",
            notifyVia = listOf(NotificationType.SMS, NotificationType.EMAIL),
            reminderIsActive = true,
            reminderIsActiveStr = "true",
            repeat = false,
            repeatStr = "false",
            targetPrice = "120.0",
            type = ReminderType.PercentBase,
            typeString = "Price"
        )
    }
}
