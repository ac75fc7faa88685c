/*
 * Serializable request body that carries a single nullable type string.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderByTypeRequestJson(
    val type: String?,
)
