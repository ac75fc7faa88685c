/*
 * Maps the password-reset OTP reply to PasswordResetOtp, keeping the message and converting the
 * nested code.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
import com.cytario.services.sso.users.domain.entity.PasswordResetOtpCode
import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetOtpJson(
    val message: String?,
    val code: PasswordResetOtpCodeJson?,
) : BaseJson<PasswordResetOtp> {
    /**
     * The code's mapped result is cast to PasswordResetOtpCode: a null code stays null, while any
     * other type throws.
     */
    override fun toDomainModel(): PasswordResetOtp =
        PasswordResetOtp(message, code?.toDomainModel() as PasswordResetOtpCode?)
}
