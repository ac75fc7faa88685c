/*
 * Holds one snapshot of the portfolio screen's state as a data class implementing UiModel. Every
 * field is a val, so a different state needs a new instance, such as one built with copy().
 * Balances, deposits, withdrawals and profit figures arrive as preformatted strings, while asset
 * paging, pie slices and Vico producers or models feed the charts. Axis labels and dates sit in
 * persistent lists, which cannot be changed in place.
 */
package com.cytario.portfolio.prsentation

import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.portfolio.domain.entity.ChartAsset
import com.cytario.services.portfolio.domain.entity.OtherChartAsset
import com.cytario.services.portfolio.domain.entity.WalletAsset
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.PersistentList

/**
 * Only bottomAxisSpacing has a default, 1, so every other field must be passed when building an
 * instance; nullable descriptionText and otherAssets may be passed as null. The generated equals
 * and hashCode include every field, so the chart producers and models take part through their own
 * equals.
 */
data class PortfolioUiModel(
    val pagingState: PagingState<WalletAsset>,
    val totalBalance: String,
    val totalCryptoBalance: String,
    val totalDeposit: String,
    val descriptionText: String?,
    val selectedPeriod: TripleTextSwitcherSide,
    val hasBalance: Boolean,
    val totalWithdraw: String,
    val chartAssets: PersistentList<ChartAsset>,
    val otherAssets: OtherChartAsset?,
    val pieChartData: List<ChartData>,
    val bottomAxisSpacing: Int = 1,
    val pnl: String,
    val cpnl: String,
    val showAssets: Boolean,
    val isFirstLoad: Boolean,
    val totalBalanceList: ChartEntryModelProducer,
    val totalBalanceChartBottomAxisValues: PersistentList<String>,
    val chartsBottomAxisValues: PersistentList<String>,
    val cpnlList: ChartEntryModelProducer,
    val pnlList: ChartEntryModelProducer,
    val performanceList: ChartEntryModel,
    val dates: PersistentList<String>,
    val totalBalanceDates: PersistentList<String>,
) : UiModel
