package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.FilterObjectJson
import com.cytario.services.pro.assets.domain.entity.margin.CommissionLoanStatus
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransactionSide
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withSeparator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the payload's snake_case keys to camelCase properties. Every property is
 * nullable, so an explicit null is accepted for any key.
 */
@Serializable
data class CommissionTransactionJson(
    @SerialName("base_coin") val baseCoin: AssetCoinJson?,
    @SerialName("quote_coin") val quoteCoin: AssetCoinJson?,
    val coin: AssetCoinJson?,
    @SerialName("created_at") val createdAt: Long?,
    val leverage: String?,
    @SerialName("loan_status") val loanStatusJson: FilterObjectJson?,
    @SerialName("margin_order_id") val marginOrderId: String?,
    @SerialName("side") val side: FilterObjectJson?,
    @SerialName("total_fee") val totalFee: String?,
) : BaseJson<CommissionTransaction> {
    /**
     * Loan status indexes "0" to "3" map to in-progress, returned, canceled and liquidated. Any
     * other index, or a null one, becomes UNKNOWN, while the payload's own name is kept as
     * loanStatusText. Side "0" maps to SEll and everything else, including null, falls back to
     * BUY, so an unrecognized side is treated as a purchase. A null leverage is replaced with "-"
     * by orPlaceholder.
     */
    override fun toDomainModel(): CommissionTransaction =
        CommissionTransaction(
            createdAt = DateUtil.formatDateTime(timestamp = createdAt),
            leverage = leverage.orPlaceholder(placeholder = "-"),
            loanStatus =
                when (loanStatusJson?.index) {
                    "0" -> CommissionLoanStatus.IN_PROGRESS
                    "1" -> CommissionLoanStatus.RETURNED
                    "2" -> CommissionLoanStatus.CANCELED
                    "3" -> CommissionLoanStatus.LIQUIDATED
                    else -> CommissionLoanStatus.UNKNOWN
                },
            loanStatusText = loanStatusJson?.name,
            side =
                when (side?.index) {
                    "1" -> CommissionTransactionSide.BUY
                    "0" -> CommissionTransactionSide.SEll
                    else -> CommissionTransactionSide.BUY
                },
            totalFee = totalFee.withSeparator(separator = "-"),
            baseCoin = baseCoin?.toDomainModel(),
            quoteCoin = quoteCoin?.toDomainModel(),
            coin = coin?.let { it.toDomainModel() },
            marginOrderId = marginOrderId,
        )
}
