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
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.garlania.bit24.presentation.OrdersHistoryUiModel
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabRenderer

import ir.myter.bit24.R

@Composable
fun OrdersHistoryScreenTopBar(
    model: OrdersHistoryUiModel,
    onOrdersTypeChooserClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The background is painted before the padding, so it fills the padded area too and not just
    // the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.background, RectangleShape)
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.verticalPadding
            ), contentAlignment = Alignment.Center
    ) {
        // CenterStart and CenterEnd follow the layout direction, so under Rtl the back button
        // moves to the right and the type chooser to the left.
        IconButton(
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            type = IconButtonType.Icon(),
            size = IconButtonSize.Custom(
                size = currentProDimensions.iconButtonSize,
                padding = currentProDimensions.iconButtonPadding,
                iconSize = currentProDimensions.iconButtonSize
            ),
            backgroundColor = Bit24Theme.currentColorSystem.background,
            icon = R.drawable.back,
            curveType = CurveType.Full
        ) {
            onBackClicked()
        }

        // The whole tab label is the click target; its clipping uses the same corner radius as the
        // shape given here.
        ClickableItem(
            modifier = Modifier.align(Alignment.CenterEnd),
            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
            onClick = onOrdersTypeChooserClicked
        ) {
            OrdersHistoryTabRenderer(model)
        }
    }
}
