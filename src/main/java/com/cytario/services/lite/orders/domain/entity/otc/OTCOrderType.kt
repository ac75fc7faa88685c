/*
 * Closed set of OTC order kinds; an exhaustive when must handle All and Unknown alongside Buy and
 * Sell.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import kotlinx.serialization.Serializable

@Serializable
sealed interface OTCOrderType {
    data object All : OTCOrderType
    data object Buy : OTCOrderType
    data object Sell : OTCOrderType
    data object Unknown : OTCOrderType
}
