/*
 * Decodes the chart section of a portfolio response into parallel series of balances,
 * profit-and-loss values, performance figures and date labels, then converts it into the domain
 * chart type. Snake_case JSON keys map onto camelCase properties. The conversion copies each list
 * unchanged.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.PortfolioDataChart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortfolioDataChartJson(
    @SerialName("total_balance_list")
    val totalBalanceList: List<Double>?,
    @SerialName("total_dates")
    val totalDates: List<String>?,
    @SerialName("pnl_list")
    val pnlList: List<Double>?,
    @SerialName("cpnl_list")
    val cpnlList: List<Double>?,
    @SerialName("performance_list")
    val performanceList: List<Double>?,
    @SerialName("btc_performance_list")
    val btcPerformanceList: List<Double>?,
    val dates: List<String>?,
) : BaseJson<PortfolioDataChart> {
    /**
     * Lists pass through by reference, and a null series stays null; nothing here checks that
     * value lists and date lists have matching lengths.
     */
    override fun toDomainModel(): PortfolioDataChart = PortfolioDataChart(
        totalBalanceList = totalBalanceList,
        totalDates = totalDates,
        pnlList = pnlList,
        cpnlList = cpnlList,
        performanceList = performanceList,
        btcPerformanceList = btcPerformanceList,
        dates = dates,
    )
}
