/*
 * Serializable group of four nullable boolean status flags.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    @SerialName("email_2fa_status") val email2faStatus: Boolean?,
    @SerialName("google_2fa_status") val google2faStatus: Boolean?,
    @SerialName("password_2fa_status") val password2faStatus: Boolean?,
    @SerialName("sms_2fa_status") val sms2faStatus: Boolean?

) : BaseDomainModel
