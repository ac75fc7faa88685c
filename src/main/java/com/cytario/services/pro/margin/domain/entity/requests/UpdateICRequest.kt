/*
 * Serializable pair of type and amount strings, keyed by their property names.
 */
package com.cytario.services.pro.margin.domain.entity.requests

import kotlinx.serialization.Serializable

@Serializable
data class UpdateICRequest(
    val type: String,
    val amount: String
)
