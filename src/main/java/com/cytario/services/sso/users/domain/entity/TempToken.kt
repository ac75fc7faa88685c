/*
 * Serializable wrapper for one token string that, unlike Token, may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TempToken(
    val token: String?
) : BaseDomainModel
