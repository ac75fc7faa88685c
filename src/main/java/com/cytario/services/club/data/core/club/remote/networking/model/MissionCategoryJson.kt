/*
 * One category entry of the response; id and title are nullable, so JSON nulls decode.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MissionCategoryJson(
    @SerialName("id") val id: String?,
    @SerialName("title") val title: String?,
)
