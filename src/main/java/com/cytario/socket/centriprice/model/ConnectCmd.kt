/*
 * Connect command sent with a numeric id and the client's ConnectBody.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class ConnectCmd(
    val id: Long,
    val connect: ConnectBody
)
