package com.cytario.socket.pro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Socket payload carrying the coin asset of a margin wallet.
 */
@Serializable
data class MarginWalletWS(

    @SerialName("coin_asset")
    val coinAssetWS: MarginWalletCoinAssetWS?
)
