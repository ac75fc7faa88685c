/*
 * Generic serializable response envelope; every field has a default, so absent keys decode without
 * error.
 */
package com.cytario.analytics.firebase.remote

import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    val success: Boolean? = false,
    val message: String? = null,
    val data: T? = null,
    val errors: Map<String, String>? = null
)
