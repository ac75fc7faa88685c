/*
 * Carries an unsubscribe command's channel name, serialized as a single channel field.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class UnsubscribeBody(
    val channel: String
)
{
    override fun toString(): String {
        return "UnsubscribeBody(channel=" + channel + ")"
    }
}
