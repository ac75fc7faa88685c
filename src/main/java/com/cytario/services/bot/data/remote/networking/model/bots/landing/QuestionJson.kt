/*
 * Serializable question entry whose JSON keys match its field names, so it needs no SerialName
 * mapping.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.Serializable

@Serializable
data class QuestionJson(
    val content: String?,
    val id: Int?,
    val title: String?
)
