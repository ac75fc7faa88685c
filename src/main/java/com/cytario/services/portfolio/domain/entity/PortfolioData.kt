/*
 * Serializable domain model for a portfolio summary, with balance, profit-and-loss, deposit and
 * withdrawal figures as nullable strings next to nested chart data.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Amounts are stored as text, not as numeric types.
 */
@Serializable
data class PortfolioData(
    val message: String?,
    val totalBalance: String?,
    val totalCryptoBalance: String?,
    val pnl: String?,
    val pnlValue: String?,
    val lastMonthCpnl: String?,
    val totalDeposit: String?,
    val totalWithdraw: String?,
    val infoText: String?,
    val chartData: PortfolioDataChart?,
    val assetsChartData: PortfolioAssetChartData?
) : BaseDomainModel
