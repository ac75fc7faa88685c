/*
 * Serializable model holding a percent and a price, both as nullable strings rather than numbers.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class OTCHistoryBuySellInfo(
    val percent: String?,
    val price: String?
) : BaseDomainModel
