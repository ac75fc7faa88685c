/*
 * Holds a portfolio summary decoded by kotlinx.serialization, with snake_case keys bound through
 * SerialName, and turns it into a UserPortfolio domain entity.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPortfolioJson(
    @SerialName("last_month_cpnl") val lastMonthCpnl: String?,
    val message: String?,
    val pnl: String?,
    @SerialName("total_balances") val totalBalances: List<String>?,
    @SerialName("total_dates") val totalDates: List<String>?
) : BaseJson<UserPortfolio> {

    override fun toDomainModel(): UserPortfolio {
        return UserPortfolio(
            lastMonthCpnl = lastMonthCpnl.orDefault("-"),
            message = message,
            pnl = pnl.orDefault("-"),
            totalBalance = totalBalances?.map { it.toDouble() } ?: emptyList(),
            dates = totalDates ?: emptyList()
        )
    }
}
