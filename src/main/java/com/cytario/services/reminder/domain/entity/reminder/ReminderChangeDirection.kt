/*
 * Defines reminder change directions as a sealed, serializable set of singleton objects, each
 * carrying a fixed text label.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class ReminderChangeDirection(val label: String) : BaseDomainModel {

    @Serializable
    data object UP : ReminderChangeDirection("up")

    @Serializable
    data object DOWN : ReminderChangeDirection("down")

    /**
     * As a sealed subtype, it must still be handled by exhaustive when expressions over
     * directions.
     */
    @Serializable
    data object Unknown: ReminderChangeDirection("")

    companion object {
        // Unknown is intentionally not part of the selectable directions.
        val all: List<ReminderChangeDirection> = listOf(UP, DOWN)
    }
}
