/*
 * Shows one spot trade's details in a bottom sheet titled with the trade's market; the sheet's
 * action button only calls onDismiss.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem

import orders.spot.detail.SpotTradeDetailRows

import ir.myter.bit24.R

@Composable
fun TradeHistoryDetailSheet(
    modifier: Modifier = Modifier,
    order: SpotTradeItem,
    onDismiss: () -> Unit,
) {
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.trade_detail, order.market),
        onActionButtonClicked = onDismiss,
    ) {
      // The rows shown all come from SpotTradeDetailRows built from the given order.
      SpotTradeDetailRows(order).DetailInfoColumn()
    }
}
