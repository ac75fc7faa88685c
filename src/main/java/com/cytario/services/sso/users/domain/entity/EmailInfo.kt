/*
 * Carries an email with an integer check_is_unique flag as a serializable value, and both fields
 * may be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailInfo(
    @SerialName("email") val email: String?,
    @SerialName("check_is_unique") val checkIsUnique: Int?
):BaseDomainModel
