/*
 * Holds one user level decoded from JSON, with each snake_case key mapped onto a camelCase
 * property by SerialName, and copies every field as it stands into a ProUserLevel domain object.
 */
package com.cytario.services.pro.user.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.user.domain.entity.ProUserLevel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProUserLevelJson(
    @SerialName("first_side_number")
    val firstSideNumber: String?,
    @SerialName("first_side_operator")
    val firstSideOperator: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("maker_fee")
    val makerFee: String?,
    @SerialName("taker_fee")
    val takerFee: String?,
    @SerialName("title")
    val title: String?,
    @SerialName("withdrawal_limit")
    val withdrawalLimit: String?
) : BaseJson<ProUserLevel> {
    override fun toDomainModel(): ProUserLevel {
        // Every field stays a nullable String, so JSON nulls reach the domain object as null, and
        // no fee, limit or number is parsed or checked here.
        return ProUserLevel(
            firstSideNumber = firstSideNumber,
            firstSideOperator = firstSideOperator,
            id = id,
            makerFee = makerFee,
            takerFee = takerFee,
            title = title,
            withdrawalLimit = withdrawalLimit,
        )
    }
}
