/*
 * Serializable holder for an email verification request: the code, the email address and a token,
 * each nullable.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class VerifyEmailOtp(
    val code: String?,
    val email: String?,
    val token: String?
) : BaseDomainModel
