package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

/**
 * Wire model for the frame:
 * `{"push": {"channel": "...", "pub": {"data": {...}, "offset": ...}}}`.
 */
@Serializable
data class PushEnvelope(
    val push: PushObj? = null,
)
