/*
 * Serializable wrapper that pairs an optional message with an optional user profile stored under
 * the key users.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val message: String?,
    val users: UserProfile?
) : BaseDomainModel
