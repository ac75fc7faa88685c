/*
 * Decodes one tutorial entry with its posts, strategy text and video.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.landing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only posts is renamed, and every field is nullable.
 */
@Serializable
data class TutorialJson(
    val id: Int?,
    @SerialName("posts")
    val postJsons: List<PostJson>?,
    val strategy: String?,
    val video: VideoJson?
)
