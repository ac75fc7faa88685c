/*
 * Carries portfolio chart data as nullable lists of numbers and date strings, serializable with
 * kotlinx.serialization.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

/**
 * Any list may be null, which is distinct from being empty.
 */
@Serializable
data class PortfolioDataChart(
    val totalBalanceList: List<Double>?,
    val totalDates: List<String>?,
    val pnlList: List<Double>?,
    val cpnlList:List<Double>?,
    val performanceList: List<Double>?,
    val btcPerformanceList:List<Double>?,
    val dates:List<String>?
):BaseDomainModel
