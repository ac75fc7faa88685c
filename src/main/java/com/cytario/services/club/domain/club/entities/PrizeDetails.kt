/*
 * Wraps the nested prize object, exposing its JSON "code" key as prizeCode.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeDetails(
    @SerialName("code")
    val prizeCode: String?
) : BaseDomainModel
