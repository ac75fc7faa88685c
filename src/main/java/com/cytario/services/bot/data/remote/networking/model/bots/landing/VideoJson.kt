/*
 * Holds a video's cover, description and URL as nullable strings, read from JSON by
 * kotlinx.serialization.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.Serializable

@Serializable
data class VideoJson(
    val cover: String?,
    val description: String?,
    val url: String?
)
