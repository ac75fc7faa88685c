package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.serialization.Serializable

/**
 * Serializable value returned from the coin sheet; a null selectedCoin means all coins were
 * chosen.
 */
@Serializable
data class CoinListResult(
    val selectedCoin: Coin?
)
