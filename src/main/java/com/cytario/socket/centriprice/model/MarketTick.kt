/*
 * Price update for one symbol; figures arrive as nullable strings, while offset is a required,
 * non-null Long.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class MarketTick(
    val channel: String?,
    val market: String?,
    val symbol: String?,
    val quote: String?,
    val price: String?,
    val change: String?,
    val changeInOneWeek: String?,
    val changeInOneMonth: String?,
    val changeIn3Month: String?,
    val offset: Long
)
