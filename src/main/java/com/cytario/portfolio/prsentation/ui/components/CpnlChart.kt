package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.PersistentList

/**
 * Adds the accumulated profit and loss chart to the portfolio list: its entries, the dates its marker tells, the labels under it,
 * values hidden while the assets are hidden, for the selected period.
 */
fun LazyListScope.cpnlChartItems(
    cpnlEntries: ChartEntryModelProducer,
    dates: PersistentList<String>,
    chartBottomAxisValues: PersistentList<String>,
    showAssets: Boolean,
    selectedPeriod: TripleTextSwitcherSide,
) {
    item { PortfolioChartItems(cpnlEntries, showAssets, selectedPeriod, dates, chartBottomAxisValues, 0)(this) }
}
