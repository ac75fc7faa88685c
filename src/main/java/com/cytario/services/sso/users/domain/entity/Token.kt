/*
 * Serializable wrapper for one token string, which must not be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String
) : BaseDomainModel
