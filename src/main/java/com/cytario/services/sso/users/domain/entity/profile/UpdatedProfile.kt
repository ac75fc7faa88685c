/*
 * Serializable result pairing an optional text message with an optional UserProfile under the JSON
 * keys message and users.
 */
package com.cytario.services.sso.users.domain.entity.profile

import com.cytario.services.sso.users.domain.entity.UserProfile
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class UpdatedProfile(
	val message: String?,
	val users: UserProfile?,
) : BaseDomainModel
