/*
 * Holds the wallet portfolio summary as read from a network response, with each JSON key mapped to
 * a nullable string, and turns it into the WalletPortfolio domain entity. Mapping copies all five
 * fields across unchanged, while equality and hashing compare those same five fields, treating
 * null as a value.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.WalletPortfolio
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletPortfolioJson(
    @SerialName("message") val message: String?,
    @SerialName("last_month_cpnl") val lastMonthCpnl: String?,
    @SerialName("pnl") val pnl: String?,
    @SerialName("total_deposits") val totalDeposits: String?,
    @SerialName("total_withdraws") val totalWithdraws: String?
) : BaseJson<WalletPortfolio> {
    /**
     * No parsing happens here: every value, null included, reaches WalletPortfolio as the received
     * string.
     */
    override fun toDomainModel(): BaseDomainModel {
        return WalletPortfolio(
            message = message,
            lastMonthCpnl = lastMonthCpnl,
            pnl = pnl,
            totalDeposits = totalDeposits,
            totalWithdraws = totalWithdraws
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPortfolioJson) return false

        if (message != other.message) return false
        if (lastMonthCpnl != other.lastMonthCpnl) return false
        if (pnl != other.pnl) return false
        if (totalDeposits != other.totalDeposits) return false
        if (totalWithdraws != other.totalWithdraws) return false

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, counting null as 0, so equal objects
     * hash alike; for example, with only pnl set and its hash h, the result is 961·h.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (lastMonthCpnl?.hashCode() ?: 0)
        result = 31 * result + (pnl?.hashCode() ?: 0)
        result = 31 * result + (totalDeposits?.hashCode() ?: 0)
        result = 31 * result + (totalWithdraws?.hashCode() ?: 0)
        return result
    }
}
