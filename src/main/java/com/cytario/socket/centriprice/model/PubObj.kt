/*
 * Pairs one PriceData record with a Long offset, each null when absent.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class PubObj(
    val data: PriceData? = null,
    val offset: Long? = null,
)
