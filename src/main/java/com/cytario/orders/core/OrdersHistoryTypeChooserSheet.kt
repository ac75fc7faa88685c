/*
 * Renders a bottom-sheet chooser that lists four orders history tabs and reports either the picked
 * tab or a dismissal to the caller. The column has rounded top corners and holds a header row with
 * a close button and the title. Below it comes one clickable row per tab, labelled through the
 * titleRes extension. The sheet keeps no selection state, and clicking a row only invokes
 * onTabClicked without calling onDismiss, so closing the sheet after a choice is up to the caller.
 */
package com.cytario.orders.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun OrdersHistoryTypeChooserSheet(modifier: Modifier = Modifier, onTabClicked: (OrdersHistoryTab) -> Unit, onDismiss: () -> Unit) {

    // remember keeps the same list across recompositions, and its order here is the order in which
    // the rows appear.
    val allTypesList = remember {
        listOf(
            OrdersHistoryTab.OTC,
            OrdersHistoryTab.Spot,
            OrdersHistoryTab.TradingBots,
            OrdersHistoryTab.Margin
        )
    }

    // clip runs before background, so the sheet colour is cut to the rounded top corners even
    // though the background shape is rectangular.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(topStart = currentProDimensions.mediumSpace, topEnd = currentProDimensions.mediumSpace))
            .background(color = Bit24Theme.currentColorSystem.sheetBackground, shape = RectangleShape)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = currentProDimensions.screenHorizontalPadding, vertical = currentProDimensions.mediumSpace),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With SpaceBetween, the close button comes first and sits at the start edge, while
            // the title sits at the far end.
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Medium,
                curveType = CurveType.Full,
                onClick = onDismiss
            )
            stringResourceText(textResId = R.string.orders, textStyle = currentTypography.titleStyle)
        }

        // Each tab yields one full-width row, and the click lambda captures that tab, so a click
        // passes exactly the item shown.
        allTypesList.forEach {
            ClickableItem(
                modifier = Modifier.fillMaxWidth(1f),
                content = { stringResourceText(textResId = it.titleRes) },
                onClick = {
                    onTabClicked(it)
                }
            )
        }

        // This Spacer has no size of its own, so its bottom padding alone adds mediumSpace of
        // empty height below the last row.
        Spacer(modifier = Modifier.padding(bottom = currentProDimensions.mediumSpace))

    }
}

/** The label of an orders history tab. */
val OrdersHistoryTab.titleRes: Int
    get() = when (this) {
        // The when has no else branch, so every tab the sheet lists needs its own label line here.
        OrdersHistoryTab.OTC -> R.string.otc
        OrdersHistoryTab.Spot -> R.string.spot
        OrdersHistoryTab.TradingBots -> R.string.trading_bots
        OrdersHistoryTab.Margin -> R.string.margin
    }
