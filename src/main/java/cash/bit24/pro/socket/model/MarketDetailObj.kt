/*
 * Serializable wrapper whose market field is non-nullable and has no default, holding one market
 * detail payload.
 */
package cash.bit24.pro.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class MarketDetailObj(
    val market: MarketDetailWS
)
