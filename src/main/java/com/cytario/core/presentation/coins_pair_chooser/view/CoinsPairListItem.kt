package com.cytario.core.presentation.coins_pair_chooser.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * One market of the pair chooser: its logo and pair, on the selected item background (and checked)
 * when it is the chosen market. paddingStart defaults to the theme's padding.
 */
@Composable
fun CoinsPairListItem(
    modifier: Modifier = Modifier,
    marketSymbol: String,
    logo: String,
    selected: Boolean,
    paddingStart: Dp = currentProDimensions.horizontalPadding,
    onItemClicked: () -> Unit,
) {
    // Each colour branch of the compiled body: the selected item background or the surface.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(currentProDimensions.itemCornerRadius),
        backgroundColor = if (selected) Bit24Theme.currentColorSystem.selectedItemBackground else Bit24Theme.currentColorSystem.surface,
        onClick = onItemClicked,
    ) {
        // The row's body (its compiled slot is lost): the logo, the pair and, when chosen, a check.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = paddingStart, end = currentProDimensions.horizontalPadding)
                .padding(vertical = currentProDimensions.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProAsyncImage(modifier = Modifier.size(currentProDimensions.iconSize), model = logo)
            Bit24ProText(modifier = Modifier.weight(1f), text = marketSymbol)
            if (selected) Bit24ProIcon(icon = R.drawable.ic_check)
        }
    }
}
