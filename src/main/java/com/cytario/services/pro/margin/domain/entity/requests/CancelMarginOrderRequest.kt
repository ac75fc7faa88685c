/*
 * Serializable request carrying the id of the margin order to cancel.
 */
package com.cytario.services.pro.margin.domain.entity.requests

import kotlinx.serialization.Serializable

@Serializable
data class CancelMarginOrderRequest(
    val id: String?
)
