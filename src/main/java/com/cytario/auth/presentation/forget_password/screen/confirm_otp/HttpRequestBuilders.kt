/*
 * Creates Ktor request builders that have only their URL set, and optionally query parameters
 * through setQueryParams; the String extensions delegate to the top-level functions.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import com.cytario.data.remote.network.setQueryParams
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

fun createHttpRequestBuilder(url: String): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.url(url)
    return builder
}

fun createHttpRequestBuilderWithParams(url: String, params: Map<String, Any?>): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.url(url)
    builder.setQueryParams(params)
    return builder
}

/**
 * The extension and the top-level function both compile to a static method taking one String, so
 * JvmName keeps the two JVM signatures apart.
 */
@JvmName("createHttpRequestBuilderOf")
fun String.createHttpRequestBuilder(): HttpRequestBuilder = createHttpRequestBuilder(this)

@JvmName("createHttpRequestBuilderWithParamsOf")
fun String.createHttpRequestBuilderWithParams(params: Map<String, Any?>): HttpRequestBuilder =
    createHttpRequestBuilderWithParams(this, params)
