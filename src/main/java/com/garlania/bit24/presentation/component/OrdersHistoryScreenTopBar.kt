/*
 * Draws the orders history top bar, with a back button on the start edge. On the end edge, a
 * tappable drop-down arrow and title show the model's selected tab. Both taps are forwarded to the
 * caller's callbacks, and the bar holds no state of its own.
 */
package com.garlania.bit24.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.garlania.bit24.presentation.OrdersHistoryUiModel
import com.cytario.core.ui.theme.currentTypography
import com.cytario.orders.core.titleRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size

import ir.myter.bit24.R

@Composable
internal fun OrdersHistoryScreenTopBar(
    model: OrdersHistoryUiModel,
    onOrdersTypeChooserClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The Box centres content by default, but each child sets its own alignment, so the button and
    // the chooser sit at opposite edges. CenterStart and CenterEnd follow the layout direction, so
    // they swap sides in right-to-left layouts.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.background, RectangleShape)
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.verticalPadding
            ), contentAlignment = Alignment.Center
    ) {
        Bit24ProNewIconButton(
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            type = IconButtonType.Icon(),
            size = IconButtonSize.Custom(
                currentProDimensions.iconButtonSize,
                currentProDimensions.iconButtonPadding,
                currentProDimensions.iconButtonSize
            ),
            backgroundColor = Bit24Theme.currentColorSystem.background,
            icon = R.drawable.back,
            curveType = CurveType.Full
        ) {
            // The trailing lambda is the button's click action and only forwards to onBackClicked.
            onBackClicked()
        }

        // The arrow and title form one click target that calls onOrdersTypeChooserClicked. Its
        // rounded shape uses the theme's corner radius.
        ClickableItem(
            modifier = Modifier.align(Alignment.CenterEnd),
            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
            onClick = onOrdersTypeChooserClicked
        ) {
            // The selected tab's name beside the chooser arrow.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProIcon(modifier = Modifier.size(currentProDimensions.iconSize), resId = R.drawable.ic_drop_down_arrow)
                // The label comes from titleRes of the selected tab, so changing the tab in the
                // model updates this text on the next recomposition.
                Bit24ProText(text = model.selectedTab.titleRes, style = currentTypography.labelMedium)
            }
        }
    }
}
