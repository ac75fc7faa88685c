/*
 * Serializable order record; trackingCode maps to the "tracking_code" key and both fields are
 * required when decoding.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val description: String,
    @SerialName(value = "tracking_code")
    val trackingCode: String
) : BaseDomainModel
