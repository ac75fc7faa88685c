/*
 * Unsubscribe command: a numeric id plus a nested UnsubscribeBody, serialized as id and
 * unsubscribe fields.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class UnsubscribeCmd(
    val id: Long,
    val unsubscribe: UnsubscribeBody
)
{
    override fun toString(): String {
        return "UnsubscribeCmd(id=" + id + ", unsubscribe=" + unsubscribe + ")"
    }
}
