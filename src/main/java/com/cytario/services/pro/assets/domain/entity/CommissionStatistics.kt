/*
 * A serializable domain model that pairs an optional message with optional commission statistics.
 */
package com.cytario.services.pro.assets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so readers must handle a null in each.
 */
@Serializable
data class CommissionStatistics(
    val message: String?,
    val commissionStatistics: CommissionStatisticsObject?
) : BaseDomainModel
