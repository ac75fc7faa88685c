/*
 * Holds one OTC order history entry as a serializable domain model, pairing mostly nullable text
 * fields with typed status and order kind.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Only amount, coinPrice and transferFee are non-null, and all three are kept as text rather than
 * numbers.
 */
@Serializable
data class OTCHistoryItem(
    val amount: String,
    val coinPrice: String,
    val createdAt: String?,
    val icon: String?,
    val iconArvan: String?,
    val id: String?,
    val marketSymbol: String?,
    val network: String?,
    val persianName: String?,
    val status: String?,
    val symbol: String?,
    val trackingCode: String?,
    val transferFee: String,
    val typeTitle: String?,
    val statusType: OTCOrderStatus?,
    val orderType: OTCOrderType?
) : BaseDomainModel
