/*
 * Draws the history type tabs on a coin's asset details screen from CoinAssetDetailsUiModel and
 * reports clicks to CoinAssetDetailsViewModel as OnHistoryTypeClicked. Nothing here changes the
 * selection itself. The colour, the indicator and the scroll target all follow
 * selectedHistoryType.index, so they move only when the view model publishes a model with a new
 * type.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ScrollableTabRowCustomIndicator
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import ir.myter.bit24.R

/**
 * The tab row of a coin's history types (the source form of the compiled HistoryTabRowContent):
 * one label a type, the selected one in the primary text colour under the sliding indicator; a
 * click selects its type.
 */
@Composable
internal fun HistoryTabRowContent(uiModel: CoinAssetDetailsUiModel, viewModel: CoinAssetDetailsViewModel) {
    // The tabs are drawn in HistoryType.entries order and compared by position, so this index must
    // equal the selected type's position in entries; otherwise a different title is lit than the
    // one selected.
    val selectedIndex = uiModel.selectedHistoryType.index
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Bit24Theme.currentColorSystem().tabBackground,
        edgePadding = currentProDimensions().spacingSmall,
        indicator = { positions -> ScrollableTabRowCustomIndicator(positions, selectedIndex) },
        divider = {},
    ) {
        HistoryType.entries.forEachIndexed { index, type ->
            val color = animateColorAsState(
                if (selectedIndex == index) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textSecondary,
                label = "tabColor"
            )
            // clip and clickable come before the paddings, so the rounded ripple and the tap area
            // include the padding.
            Text(
                text = stringResource(
                    when (type) {
                        HistoryType.Deposit -> R.string.deposit
                        HistoryType.Withdraw -> R.string.withdraw
                        HistoryType.OTC -> R.string.otc
                        HistoryType.Spot -> R.string.spot
                        HistoryType.Transfer -> R.string.transfer
                    }
                ),
                style = currentTypography().label,
                color = color.value,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
                    .clickable(role = Role.Tab) { viewModel.sendAction(CoinAssetDetailsUiAction.OnHistoryTypeClicked(type)) }
                    .padding(top = currentProDimensions().spacingMedium)
                    .padding(horizontal = currentProDimensions().spacingMedium)
                    .padding(bottom = currentProDimensions().spacingSmall),
            )
        }
    }
}
