/*
 * Pairs a referral code id with its total commission, both kept as nullable strings, so the amount
 * is never parsed here.
 */
package com.cytario.services.pro.assets.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCommissionResult(
    val referralCodeId: String?,
    val totalCommissionsInIrt: String?,
) : BaseDomainModel
