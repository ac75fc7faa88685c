/*
 * Request body that carries one nullable link, serialized under the key link.
 */
package com.cytario.services.club.domain.club.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowSocialMediaRequest(
    @SerialName(value = "link")
    val link: String?,
)
