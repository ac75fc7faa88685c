/*
 * Draws one selectable price option as a clickable box showing the given price string. The
 * selected flag alone switches the border color, the background fill and the text color. Taps are
 * passed unchanged to onItemClicked, so the caller decides which box is selected.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun DepositDefaultPriceBox(
    modifier:Modifier,
    selected:Boolean,
    price: String,
    onItemClicked: () -> Unit
) {
    // The border width is the same in both states and only its color changes from borderDefault to
    // borderSelected. Unselected boxes keep a transparent background.
    ClickableItem(
        modifier = modifier,
        border = if (selected.not()) BorderStroke(currentProDimensions().borderWidth, Bit24Theme.currentColorSystem().borderDefault) else BorderStroke(
            currentProDimensions().borderWidth,Bit24Theme.currentColorSystem().borderSelected),
        backgroundColor = if (selected) Bit24Theme.currentColorSystem().backgroundSelected else Color.Transparent
        ,
        onItemClicked = onItemClicked
    ) {
        StyledText(
            text = price,
            style = currentTypography().body,
            textColor = if (selected) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textSecondary,
        )
    }

}
