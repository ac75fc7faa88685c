/*
 * Serializable payload of two nullable Order lists, openOrders and lastOrders, either of which may
 * be absent independently.
 */
package cash.bit24.pro.socket.model

import dc.Order
import kotlinx.serialization.Serializable

@Serializable
data class UserPrivateWS(val openOrders: List<Order>?,
                         val lastOrders: List<Order>?)
