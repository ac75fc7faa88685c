/*
 * A serializable domain model holding the total commission, the invited-trader count and the
 * invite type, all nullable.
 */
package com.cytario.services.pro.assets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

/**
 * The total and the count are Strings, not numbers, so they must be parsed before any arithmetic.
 */
@Serializable
data class CommissionStatisticsObject(
    val totalCommission: String?,
    val invitedTradersCount: String?,
    val inviteType: InviteType?
) : BaseDomainModel
