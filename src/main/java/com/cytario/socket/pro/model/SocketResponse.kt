/*
 * Serializable envelope holding a nullable payload of type T, plus nullable event and hash
 * strings.
 */
package com.cytario.socket.pro.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketResponse<T>(
    val data: T?,
    val event: String?,
    val hash: String?
)
