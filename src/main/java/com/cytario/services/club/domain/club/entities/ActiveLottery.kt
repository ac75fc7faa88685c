/*
 * Serializable lottery domain model; every field is nullable, and JSON key left_time maps to
 * leftTime.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveLottery(
    val id: String?,
    @SerialName("left_time")
    val leftTime: String?,
    val products: List<Product>?,
    val rules: String?,
    val title: String?,
) : BaseDomainModel
