/*
 * Names the two bodies the allocation card switches between: the line chart on the switcher's left
 * side and the pie on its right.
 */
package com.cytario.multi_wallet.presentation.tabs.component

sealed interface ChartType {
    data object Chart : ChartType
    data object PieChart : ChartType
}
