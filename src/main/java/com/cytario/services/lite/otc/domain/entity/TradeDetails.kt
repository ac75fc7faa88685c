package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * The receipt of one filled lite order: what was traded, how much, and what it cost.
 */
@Serializable
data class TradeDetails(
    val message: String?,
    val trackingCode: String?,
    val coinName: String?,
    val coinSymbol: String?,
    val amount: String?,
    val totalPrice: String?,
    val priceCurrency: String?,
) : BaseDomainModel
