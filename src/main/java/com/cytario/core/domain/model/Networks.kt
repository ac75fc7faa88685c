package com.cytario.core.domain.model

import com.cytario.core.domain.CoinInternalTransfer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * A coin's deposit/withdraw networks with the user's balance of it and the popup the server may
 * ask to show (see NetworksJson).
 */
@Serializable
data class Networks(
    val coinData: Coin? = null,
    val balance: NetworksBalance? = null,
    val hasPopup: Boolean? = null,
    val popUpText: String? = null,
    val networks: List<Network> = listOf(),
    val coinInternalTransfer: CoinInternalTransfer? = null,
) : BaseDomainModel
