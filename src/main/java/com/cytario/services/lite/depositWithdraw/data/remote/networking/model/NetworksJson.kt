/*
 * Decodes a coin payload of coin data, balance, popup flag and text, networks and
 * internal-transfer info, then builds Networks by converting each nested JSON part.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.model.Networks
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworksJson(
    @SerialName("CoinData")
    val coin: CoinJson? = null,
    val balance: NetworksBalanceJson? = null,
    @SerialName( "has_popup")
    val hasPopup: Boolean? = null,
    @SerialName( "popup_text")
    val popUpText: String? = null,
    val networks: List<NetworkJson>? = null,
    @SerialName("internal_transfer")
    val coinInternalTransfer: CoinInternalTransferJson? = null,
):BaseJson<Networks>{
    override fun toDomainModel(): Networks {
        return Networks(
            coinData = coin?.toDomainModel(),
            balance = balance?.toDomainModel(),
            hasPopup = hasPopup,
            popUpText = popUpText,
            networks = networks?.map { it.toDomainModel() } ?: listOf(),
            coinInternalTransfer = coinInternalTransfer?.toDomainModel()
        )
    }
}
