/*
 * Serializable response envelope with success, message and keyed error lists but no data payload.
 */
package com.cytario.data.remote.lite

import kotlinx.serialization.Serializable

@Serializable
data class ApiLiteJsonWithoutData(
    val success: Boolean?,
    val message: String?,
    val errors: Map<String, List<String>>?
)
