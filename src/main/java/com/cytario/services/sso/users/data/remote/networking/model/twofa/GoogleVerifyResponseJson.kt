/*
 * Carries the serialized Google two-factor verification reply, with the secret read from the key
 * google2fa_secret, and maps it to GoogleVerifyResponse.
 */
package com.cytario.services.sso.users.data.remote.networking.model.twofa

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleVerifyResponseJson(
    val message: String?,
    val token: String?,
    @SerialName("google2fa_secret")
    val google2faSecret: String?,
    val qrcode: String?
): BaseJson<GoogleVerifyResponse> {
    override fun toDomainModel(): GoogleVerifyResponse {
        // Fields pass positionally without checks, so nulls carry through unchanged.
        return GoogleVerifyResponse(
            message,
            token,
            google2faSecret,
            qrcode
        )
    }

}
