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

/**
 * Shows all detail fields of one trade as a start-aligned column of MarginOrderInfoRow entries,
 * each pairing a string-resource title with its SpotTradeDetailRows content.
 */
@Composable
fun MarginOrderTradeItem(
    modifier: Modifier = Modifier,
    trade: SpotTradeItem
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.tradeItemHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.tradeRowsSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The integer given to SpotTradeDetailRows picks which field of the trade is rendered.
        // Each index must stay paired with its title, so reordering rows means moving the index
        // and the title together.
        MarginOrderInfoRow(
            title = stringResource(id = R.string.trade_time),
            data = { SpotTradeDetailRows(0, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.price_),
            data = { SpotTradeDetailRows(1, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.amount),
            data = { SpotTradeDetailRows(2, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.fee),
            data = { SpotTradeDetailRows(3, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.side),
            data = { SpotTradeDetailRows(4, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.role),
            data = { SpotTradeDetailRows(5, trade) }
        )
        MarginOrderInfoRow(
            title = stringResource(id = R.string.totalCost),
            data = { SpotTradeDetailRows(6, trade) }
        )
    }
}
