/*
 * Shows one executed trade of a margin order as a column of seven labelled rows: trade time,
 * price, amount, fee, side, role and total cost. Each row hands a string-resource title to
 * MarginOrderInfoRow, and its data slot draws one cell built from the same SpotTradeItem, so the
 * order of rows here is the order on screen.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import ir.myter.bit24.R
import orders.spot.detail.SpotTradeDetailRows

@Composable
fun MarginOrderTradeItem(
    modifier: Modifier = Modifier,
    trade: SpotTradeItem
) {
    // The caller's modifier is extended rather than replaced, with full width and horizontal
    // padding appended after it, and rows are separated by the theme's trade-row spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.tradeItemHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.tradeRowsSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row pairs its title with the matching cell of SpotTradeDetailRows.
        MarginOrderInfoRow(
            title = stringResource(id = R.string.trade_time),
            data = { SpotTradeDetailRows(trade).TimeCell(this) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.price_),
            data = { SpotTradeDetailRows(trade).PriceCell(this) }
        )
        // The amount title is paired with ValueCell of the trade.
        MarginOrderInfoRow(
            title = stringResource(id = R.string.amount),
            data = { SpotTradeDetailRows(trade).ValueCell(this) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.fee),
            data = { SpotTradeDetailRows(trade).FeeCell(this) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.side),
            data = { SpotTradeDetailRows(trade).SideCell(this) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.role),
            data = { SpotTradeDetailRows(trade).RoleCell(this) }
        )
        // As in every row, a new SpotTradeDetailRows is created inside the data lambda each time
        // that lambda runs.
        MarginOrderInfoRow(
            title = stringResource(id = R.string.totalCost),
            data = { SpotTradeDetailRows(trade).TotalCell(this) }
        )
    }
}
