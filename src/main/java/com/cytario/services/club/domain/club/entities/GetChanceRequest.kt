/*
 * Request body that carries one nullable score, kept as a String, under the key score.
 */
package com.cytario.services.club.domain.club.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetChanceRequest(
    @SerialName(value = "score")
    val score: String?,
)
