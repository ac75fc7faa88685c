/*
 * Wraps a nullable list of commission results, one per referral code, as a serializable domain
 * model.
 */
package com.cytario.services.pro.assets.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class ReferralCommission(
    val results: DomainModelList<ReferralCommissionResult>?,
) : BaseDomainModel
