package com.cytario.services.pro.assets.domain.entity.asset

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.WalletType
import kotlinx.serialization.Serializable

/** A wallet's totals in Toman and USDT: available, total and locked (in orders); "-" when unknown. */
@Serializable
data class Total(
    val wallet: WalletType?,
    val availableInIrt: String,
    val availableInUsdt: String,
    val totalInIrt: String,
    val totalInUsdt: String,
    val lockedInIrt: String,
    val lockedInUsdt: String
) : BaseDomainModel
