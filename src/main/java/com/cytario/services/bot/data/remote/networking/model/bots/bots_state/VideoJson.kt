package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The guide video of a bot type's state; BotsStateJson maps it to Video.
 */
@Serializable
data class VideoJson(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("cover")
    val cover: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("url")
    val url: String? = null
)
