/*
 * Serializable domain model holding a sell price and a buy price, both as nullable strings rather
 * than numbers.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ConvertMeta(
    val sellPrice: String?,
    val buyPrice: String?
) : BaseDomainModel
