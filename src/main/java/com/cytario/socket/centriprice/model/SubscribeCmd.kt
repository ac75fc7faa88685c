/*
 * Subscribe command: a numeric id plus a nested SubscribeBody, serialized as id and subscribe
 * fields.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeCmd(
    val id: Long,
    val subscribe: SubscribeBody
)
{
    override fun toString(): String {
        return "SubscribeCmd(id=" + id + ", subscribe=" + subscribe + ")"
    }
}
