/*
 * Carries a registration check result: an optional message and a flag decoded from the
 * is_registered key.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckUserRegistered(
    val message: String?,
    @SerialName("is_registered")
    val isRegistered: Boolean?
):BaseDomainModel
