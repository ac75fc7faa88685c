/*
 * Serializable domain model for an OTP response, with nullable message, token, integer expiration
 * and a sentBefore flag read from "sent_before".
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpDetails(
    val message: String?,
    val token: String?,
    val expiration: Int?,
    @SerialName("sent_before")
    val sentBefore: Boolean?
) : BaseDomainModel
