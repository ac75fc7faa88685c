/*
 * Closed set of OTC order states; because it is sealed, an exhaustive when must cover all five
 * objects.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import kotlinx.serialization.Serializable

@Serializable
sealed interface OTCOrderStatus {
    data object All : OTCOrderStatus
    data object InProcess : OTCOrderStatus
    data object Successful : OTCOrderStatus
    data object UnSuccessful : OTCOrderStatus
    data object Unknown : OTCOrderStatus
}
