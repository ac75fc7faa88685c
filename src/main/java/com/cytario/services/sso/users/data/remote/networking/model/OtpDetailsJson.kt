/*
 * Decodes a JSON object with message, token, expiration and sent_before into this class, then maps
 * it field by field onto an OtpDetails domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpDetailsJson(
    val message: String?,
    val token: String?,
    val expiration: Int?,
    @SerialName("sent_before")
    val sentBefore: Boolean?
): BaseJson<OtpDetails> {
    override fun toDomainModel(): BaseDomainModel {
        return OtpDetails(
            message = message,
            token = token,
            expiration = expiration,
            sentBefore = sentBefore
        )
    }
}
