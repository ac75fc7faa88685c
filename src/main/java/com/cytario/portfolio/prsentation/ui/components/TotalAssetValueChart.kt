package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.PersistentList

/**
 * Adds the total assets value chart (the total balance of each day) to the portfolio list: its entries, the dates its marker tells, the labels under it,
 * values hidden while the assets are hidden, for the selected period.
 */
fun LazyListScope.totalBalanceChartItems(
    totalBalanceEntryModel: ChartEntryModelProducer,
    dates: PersistentList<String>,
    bottomAxisValues: PersistentList<String>,
    showAssets: Boolean,
    selectedPeriod: TripleTextSwitcherSide,
) {
    item { PortfolioChartItems(totalBalanceEntryModel, bottomAxisValues, showAssets, selectedPeriod, dates)(this) }
}
