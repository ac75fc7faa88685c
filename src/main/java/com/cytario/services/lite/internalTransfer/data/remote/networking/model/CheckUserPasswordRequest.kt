/*
 * Request body that sends one password under the key password.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserPasswordRequest(val password: String)
