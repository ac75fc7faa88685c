/*
 * Defines a serializable request for creating a reminder, and each property's JSON key is the
 * snake_case name given by its SerialName.
 */
package com.cytario.services.reminder.domain.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateReminderRequest(
    @SerialName("type_id")
    val typeId: Int?,

    @SerialName("coin_symbol")
    val coinSymbol: String?,

    @SerialName("notif_via")
    val notifyVia: List<String>,

    @SerialName("quote_currency")
    val quoteCurrency: String,

    @SerialName("target_price")
    val targetPrice: Double?,

    @SerialName("changes_time_frame")
    val changesTimeFrame: Int?,

    @SerialName("repeat")
    val repeat: Boolean,

    @SerialName("base_price")
    val basePrice: Double,

    @SerialName("change_direction")
    val changeDirection: String?
)
