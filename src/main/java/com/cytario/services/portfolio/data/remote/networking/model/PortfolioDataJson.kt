package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.PortfolioData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every monetary and percentage field is declared as String?, so no numeric parsing or formatting
 * happens in this class.
 */
@Serializable
data class PortfolioDataJson(
    val message: String?,
    @SerialName("total_balance")
    val totalBalance: String?,
    @SerialName("total_crypto_balance")
    val totalCryptoBalance: String?,
    val pnl: String?,
    @SerialName("pnl_value")
    val pnlValue: String?,
    @SerialName("last_month_cpnl")
    val lastMonthCpnl: String?,
    @SerialName("total_deposit")
    val totalDeposit: String?,
    @SerialName("total_withdraw")
    val totalWithdraw: String?,
    @SerialName("info_text")
    val infoText: String?,
    @SerialName("chart_data")
    val chartData: PortfolioDataChartJson?,
    @SerialName("assets_chart_data")
    val assetsChartData: PortfolioAssetChartDataJson?,
) : BaseJson<PortfolioData> {
    /**
     * The safe calls keep a null chart_data or assets_chart_data as null in the domain object
     * instead of failing the whole conversion.
     */
    override fun toDomainModel(): PortfolioData = PortfolioData(
        message = message,
        totalBalance = totalBalance,
        totalCryptoBalance = totalCryptoBalance,
        pnl = pnl,
        pnlValue = pnlValue,
        lastMonthCpnl = lastMonthCpnl,
        totalDeposit = totalDeposit,
        totalWithdraw = totalWithdraw,
        infoText = infoText,
        chartData = chartData?.toDomainModel(),
        assetsChartData = assetsChartData?.toDomainModel(),
    )
}
