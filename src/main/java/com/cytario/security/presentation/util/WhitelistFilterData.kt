package com.cytario.security.presentation.util

import com.cytario.core.domain.model.Coin

/**
 * A null coin leaves the whitelist unfiltered by coin; the other two filters always hold a
 * value.
 */
data class WhitelistFilterData(
    val coin: Coin?,
    val withdrawType: WithdrawType,
    val addressType: AddressType
)
