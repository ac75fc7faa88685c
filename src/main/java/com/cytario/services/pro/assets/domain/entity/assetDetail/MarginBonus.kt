/*
 * Holds one margin bonus record (coin, amounts kept as strings, expiry and usage counts) as a
 * serializable domain model.
 */
package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so callers must pass each one, possibly as null.
 */
@Serializable
data class MarginBonus(
    val marginBonusId: String?,
    val coin: AssetCoin?,
    val value: String?,
    val availableValue: String?,
    val timeToExpire: Long?,
    val maxUseCount: Int?,
    val inUseCount: Int?,
    val usedCount: Int?,
): BaseDomainModel {}
