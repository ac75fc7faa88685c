package com.cytario.socket.centriprice.model

import kotlinx.serialization.Serializable

/**
 * No default exists on name, so decoding JSON without it fails; only the no-argument constructor
 * supplies one.
 */
@Serializable
data class ConnectBody(
    val name: String
) {
    // Identifies this client as the Android app; the name is always serialized.
    constructor() : this("android")
}
