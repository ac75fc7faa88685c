/*
 * Request-builder helpers that add a Bearer Authorization header or append each map entry as a
 * query parameter.
 */
package com.cytario.data.remote.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

fun HttpRequestBuilder.setBearerToken(token: String) {
    this.header("Authorization", "Bearer $token")
}

fun HttpRequestBuilder.setQueryParams(options: Map<String, Any?>) {
    url {
        // A null value is sent as the text "null".
        options.forEach { (key, value) -> parameters.append(key, value.toString()) }
    }
}
