/*
 * Serializable body carrying a nullable prize id under the key prize_id.
 */
package com.cytario.services.club.domain.club.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPrizeRequest(@SerialName("prize_id") val prizeId: String?)
