package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One tutorial entry of a bot type's state; BotsStateJson maps it to Tutorial.
 */
@Serializable
data class TutorialJson(
    @SerialName("description")
    val description: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("title")
    val title: String? = null
)
