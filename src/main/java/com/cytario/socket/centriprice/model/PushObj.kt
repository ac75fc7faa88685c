/*
 * Pairs a channel name with its PubObj, each null when absent.
 */
package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

@Serializable
data class PushObj(
    val channel: String? = null,
    val pub: PubObj? = null,
)
