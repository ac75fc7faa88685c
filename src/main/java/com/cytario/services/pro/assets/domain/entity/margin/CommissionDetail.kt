/*
 * Carries one commission record as a serializable domain model; besides the defaulted random
 * customId, only commissionType must be given, and every other field may be null.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class CommissionDetail(
    val customId: String = UUID.randomUUID().toString(),
    val coin: AssetCoin?,
    val commissionAmount: String?,
    val commissionType: CommissionType,
    val commissionTypeText: String?,
    val createdAt: String?
) : BaseDomainModel
