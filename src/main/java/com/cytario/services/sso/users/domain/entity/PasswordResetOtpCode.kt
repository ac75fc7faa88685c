/*
 * Serializable reset code that holds a nullable token, expiration number and flag; the flag maps
 * to the serialized key sent_before.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetOtpCode(
    val token: String?,
    val expiration: Int?,
    @SerialName("sent_before")
    val sentBefore: Boolean?
) : BaseDomainModel
