/*
 * Maps the reply that sets up authenticator 2FA into GoogleSecretHolder.
 */
package com.cytario.services.sso.users.data.remote.networking.model.twofa

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.GoogleSecret
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The authenticator secret and its QR code, under "google_two_fa". */
@Serializable
data class GoogleSecretHolderJson(
    val message: String? = null,
    @SerialName("google_two_fa")
    val googleSecret: GoogleSecretJson? = null,
) : BaseJson<GoogleSecretHolder> {
    /**
     * A null message becomes empty; a missing google_two_fa block gives a null GoogleSecret.
     */
    override fun toDomainModel(): GoogleSecretHolder =
        GoogleSecretHolder(message.orEmpty(), googleSecret?.let { GoogleSecret(it.secret, it.qrcode) })
}

/**
 * secret has no default, so decoding fails on a google_two_fa object without it, while qrcode may
 * be absent.
 */
@Serializable
data class GoogleSecretJson(
    val secret: String,
    val qrcode: String? = null,
)
