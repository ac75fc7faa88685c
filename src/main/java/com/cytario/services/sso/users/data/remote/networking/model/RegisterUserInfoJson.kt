/*
 * Holds the user part of a registration response and copies its three nullable fields unchanged
 * into a RegisterUserInfo.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.RegisterUserInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key country_code fills countryCode, and each field accepts a JSON null.
 */
@Serializable
data class RegisterUserInfoJson(
    val id: String?,
    val mobile: String?,
    @SerialName("country_code") val countryCode: String?,
) : BaseJson<RegisterUserInfo> {
    override fun toDomainModel(): BaseDomainModel = RegisterUserInfo(
        id = id,
        mobile = mobile,
        countryCode = countryCode,
    )
}
