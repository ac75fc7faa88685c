/*
 * Holds one profit entry from the response, with snake_case keys mapped through SerialName, and
 * converts it to the Profit domain entity.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Profit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfitJson(
    val deal: Boolean?,
    @SerialName("paid_amount") val paidAmount: String?,
    val profit: String?,
    val total: String?,
    @SerialName("paid_coin") val paidCoin: String?,
    @SerialName("paid_coin_id") val paidCoinId: Int?,
    @SerialName("paid_coin_icon") val paidCoinIcon: String?,
) : BaseJson<Profit> {
    /**
     * Missing amounts, profit and total default to the text "0", coin name and icon to empty text,
     * the coin id to 0 and deal to false.
     */
    override fun toDomainModel() = Profit(
        paidCoinId = paidCoinId ?: 0,
        paidAmount = paidAmount ?: "0",
        profit = profit ?: "0",
        total = total ?: "0",
        paidCoin = paidCoin ?: "",
        paidCoinIcon = paidCoinIcon ?: "",
        deal = deal ?: false,
    )
}
