/*
 * Serializable domain model pairing a nullable mobile number with its country code, whose JSON key
 * is snake_case.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileInfo(
    val mobile: String?,
    @SerialName("country_code")
    val countryCode: String?,
) : BaseDomainModel
