/*
 * Request body that sends a possibly null social media link to claim a score.
 */
package com.cytario.services.club.domain.club.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClaimSocialMediaScoreRequest(
    @SerialName("link") val link: String?
)
