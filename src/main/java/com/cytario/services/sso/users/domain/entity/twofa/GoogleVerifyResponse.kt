/*
 * Serializable model returned by TwoFaRepository.verifyGoogleTwoFa; all four fields are nullable,
 * so callers must handle null.
 */
package com.cytario.services.sso.users.domain.entity.twofa

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class GoogleVerifyResponse(
    val message: String?,
    val token: String?,
    val google2faSecret: String?,
    val qrcode: String?,
) : BaseDomainModel
