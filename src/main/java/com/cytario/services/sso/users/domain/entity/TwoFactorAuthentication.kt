/*
 * Domain model holding an optional message and AuthenticatedUser; both default to null, so JSON
 * may omit either.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorAuthentication (
    val message: String? = null,
    val user: AuthenticatedUser?=null,
) : BaseDomainModel
