/*
 * Holds one pro user level as a serializable domain model; every field, fees and withdrawal limit
 * included, is an optional string that defaults to null.
 */
package com.cytario.services.pro.user.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins the JSON key, so renaming a property leaves the wire format unchanged.
 */
@Serializable
data class ProUserLevel(
    @SerialName("firstSideNumber") val firstSideNumber : String? = null,
    @SerialName("firstSideOperator") val firstSideOperator : String? = null,
    @SerialName("id") val id : String? = null,
    @SerialName("makerFee") val makerFee : String? = null,
    @SerialName("takerFee") val takerFee : String? = null,
    @SerialName("title") val title : String? = null,
    @SerialName("withdrawalLimit") val withdrawalLimit : String? = null
): BaseDomainModel
