/*
 * Serializable wrapper that holds one nullable balance payload under the JSON key coin.
 */
package cash.bit24.pro.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class BalanceWsObj(
    val coin: BalanceWS?
)
