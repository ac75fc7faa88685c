package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.util.common.DateUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedInvestmentJson(
    val id: Int?,
    val type: Int?,
    @SerialName("string_type") val stringType: String?,
    @SerialName("created_at") val createdAt: Long?,
    val amount: String?,
    @SerialName("amount_coin") val amountCoin: CoinJson?,
    @SerialName("due_date") val dueDate: Long?,
    @SerialName("total_paid") val totalPaid: String?,
    @SerialName("paid_coin") val paidCoin: CoinJson?,
    val status: Int?,
    @SerialName("string_status") val stringStatus: String?,
    @SerialName("base_coin") val baseCoin: CoinJson?,
    @SerialName("quote_coin") val quoteCoin: CoinJson?,
    @SerialName("bound_price") val boundPrice: String?,
    @SerialName("market_price") val marketPrice: String?,
    @SerialName("settlement_market_price") val settlementMarketPrice: String?,
    @SerialName("final_apr") val finalApr: String?,
    @SerialName("paid_amount") val paidAmount: String?,
    val profit: String?,
    val profits: List<ProfitJson>?
): BaseJson<DetailedInvestment> {
    /**
     * Id, type and status fall back to 0, and stringType, amount and stringStatus fall back to an
     * empty string; a null status therefore becomes 0. The price, payment and profit strings pass
     * through unchanged, null included. Both timestamps go to DateUtil.formatDateTime as nullable
     * Longs.
     */
    override fun toDomainModel(): DetailedInvestment {
        // A missing profits list stays null rather than becoming empty.
        val profitList = profits?.map { it.toDomainModel() }
        // Coin objects are converted only when present, otherwise the entity gets null.
        return DetailedInvestment(
            id = id ?: 0,
            type = type ?: 0,
            stringType = stringType ?: "",
            createdAt = DateUtil.formatDateTime(createdAt),
            amount = amount ?: "",
            amountCoin = amountCoin?.toDomainModel(),
            dueDate = DateUtil.formatDateTime(dueDate),
            totalPaid = totalPaid,
            paidCoin = paidCoin?.toDomainModel(),
            status = status ?: 0,
            stringStatus = stringStatus ?: "",
            baseCoin = baseCoin?.toDomainModel(),
            quoteCoin = quoteCoin?.toDomainModel(),
            boundPrice = boundPrice,
            marketPrice = marketPrice,
            settlementMarketPrice = settlementMarketPrice,
            finalAPR = finalApr,
            paidAmount = paidAmount,
            profit = profit,
            profits = profitList
        )
    }
}
