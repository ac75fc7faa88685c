/*
 * Carries one account-activity record decoded by kotlinx.serialization, mapping snake_case keys
 * onto properties, and turns it into the AccountActivity domain entity. Every property is
 * nullable, so a JSON null is accepted.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.AccountActivity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountActivityJson(
    val id: String?,
    val type: Int?,
    @SerialName("type_string") val typeString: String?,
    @SerialName("device_details") val deviceDetails: String?,
    val ip: String?,
    val status: String?,
    @SerialName("created_at") val createdAt: String?
) : BaseJson<AccountActivity> {

    /**
     * Copies each property one-to-one with no defaults or checks, so nulls from the payload reach
     * the domain entity unchanged.
     */
    override fun toDomainModel(): BaseDomainModel {
        return AccountActivity(
            id = id,
            type = type,
            typeString = typeString,
            deviceDetails = deviceDetails,
            ip = ip,
            status = status,
            createdAt = createdAt
        )
    }
}
