package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * One OTC order of the history list; status and type keep the server's codes beside their parsed
 * values.
 */
@Serializable
data class Order(
    val orderId: String?,
    val baseIcon: String?,
    val baseSymbol: String?,
    val baseFaName: String?,
    val quoteSymbol: String?,
    val status: Int?,
    val statusValue: OTCOrderStatus,
    val statusText: String?,
    val type: Int?,
    val typeValue: OTCOrderType,
    val typeText: String?,
    val trackingCode: String?,
    val amount: String?,
    val eachPrice: String?,
    val createdAt: String?,
) : BaseDomainModel
