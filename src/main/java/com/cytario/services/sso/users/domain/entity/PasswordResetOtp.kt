/*
 * Serializable result that holds an optional message and an optional reset code object, both
 * nullable.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetOtp(
    val message: String?,
    val code: PasswordResetOtpCode?
) : BaseDomainModel
