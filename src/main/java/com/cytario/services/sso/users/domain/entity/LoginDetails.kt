/*
 * Serializable model pairing a message with a non-null UserLoginDetails, whose type must itself
 * have a serializer.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class LoginDetails(
    val message: String,
    val user: UserLoginDetails
) : BaseDomainModel
