/*
 * Decodes one active strategy entry from JSON.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable.
 */
@Serializable
data class StrategyJson (
    val id: Int?,
    val title: String?
)
