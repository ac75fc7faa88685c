package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalJson
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.entity.margin.TotalMarginBonus
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, total is read from a JSON key of the same name, while every other field
 * maps to a snake_case key.
 */
@Serializable
data class MarginWalletTotalJson(val total: TotalJson?,
                                 @SerialName("realized_pnl_in_irt") val realizedPnlInIrt: String?,
    @SerialName("realized_pnl_in_usdt") val realizedPnlInUsdt: String?,
    @SerialName("total_loans_in_irt") val totalLoansInIrt: String?,
    @SerialName("total_loans_in_usdt") val totalLoansInUsdt: String?,
    @SerialName("total_margin_bonus") val totalMarginBonus: TotalMarginBonusJson?) :
    BaseJson<MarginWalletTotal> {
    override fun toDomainModel(): MarginWalletTotal = MarginWalletTotal(
        total?.toDomainModel(),
        realizedPnlInIrt.orDefault("-"),
        realizedPnlInUsdt.orDefault("-"),
        totalLoansInIrt.orDefault("-"),
        totalLoansInUsdt.orDefault("-"),
        totalMarginBonus?.let {
            // Arguments are positional, so their order must match TotalMarginBonus: USDT value,
            // USDT available, IRT value, IRT available.
            TotalMarginBonus(
                it.totalMarginBonusValueInUsdt.orDefault("-"),
                it.totalMarginBonusAvailableValueInUsdt.orDefault("-"),
                it.totalMarginBonusValueInIrt.orDefault("-"),
                it.totalMarginBonusAvailableValueInIrt.orDefault("-")
            )
        }
    )
}
