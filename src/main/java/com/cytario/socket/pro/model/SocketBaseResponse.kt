/*
 * Socket response envelope holding an event name and hash, either of which may be null.
 */
package com.cytario.socket.pro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketBaseResponse(

    @SerialName("event")
    val event: String?,
    @SerialName("hash")
    val hash: String?
)
