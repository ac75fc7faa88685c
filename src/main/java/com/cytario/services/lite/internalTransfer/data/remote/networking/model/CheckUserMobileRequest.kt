/*
 * Request body that sends one mobile number under the key mobile.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserMobileRequest(val mobile: String)
