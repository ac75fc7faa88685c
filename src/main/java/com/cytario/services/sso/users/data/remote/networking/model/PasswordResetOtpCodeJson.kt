/*
 * Decodes a JSON object with token, expiration and sent_before into this class, then maps it field
 * by field onto a PasswordResetOtpCode domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.PasswordResetOtpCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetOtpCodeJson(
    val token: String?,
    val expiration: Int?,
    @SerialName("sent_before")
    val sentBefore: Boolean?
) : BaseJson<PasswordResetOtpCode> {
    /**
     * Nulls pass through unchanged. The result is typed as BaseDomainModel, so a caller wanting
     * PasswordResetOtpCode must cast it.
     */
    override fun toDomainModel(): BaseDomainModel {
        return PasswordResetOtpCode(
            token = token,
            expiration = expiration,
            sentBefore = sentBefore
        )
    }
}
