/*
 * Holds one margin-wallet coin asset from the socket, decoded by kotlinx.serialization, with
 * snake_case keys mapped for the two amount fields. Amounts stay as strings and every property is
 * nullable. equals, hashCode and toString cover all five properties, so two assets match only when
 * each field matches.
 */
package com.cytario.socket.pro.model

import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.WalletTypeJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarginWalletCoinAssetWS(
    @SerialName("available_value")
    val availableValue: String?,
    val coin: AssetCoinJson?,
    @SerialName("in_order")
    val inOrder: String?,
    val value: String?,
    val wallet: WalletTypeJson?
) {
    override fun toString(): String {
        return "MarginWalletCoinAssetWS(availableValue=$availableValue, coin=$coin, inOrder=$inOrder, value=$value, wallet=$wallet)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarginWalletCoinAssetWS) return false

        if (availableValue != other.availableValue) return false
        // coin and wallet compare through their own equals, so asset equality follows however
        // AssetCoinJson and WalletTypeJson define it.
        if (coin != other.coin) return false
        if (inOrder != other.inOrder) return false
        if (value != other.value) return false
        if (wallet != other.wallet) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with the 31-multiplier scheme, null counting as 0, so
        // equal assets get equal hashes.
        var result = availableValue?.hashCode() ?: 0
        result = 31 * result + (coin?.hashCode() ?: 0)
        result = 31 * result + (inOrder?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (wallet?.hashCode() ?: 0)
        return result
    }
}
