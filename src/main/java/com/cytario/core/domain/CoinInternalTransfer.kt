package com.cytario.core.domain

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Limits on moving a coin between users of the exchange (see CoinInternalTransferJson). */
@Serializable
data class CoinInternalTransfer(
    val dailyLimit: String? = null,
    val isDailyLimited: Boolean? = null,
    val remainingDailyLimit: String? = null,
) : BaseDomainModel
