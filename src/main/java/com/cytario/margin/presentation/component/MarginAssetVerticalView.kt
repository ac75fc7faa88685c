/*
 * Renders the asset line as full-width rows, branching on model.assetViewState the same way as the
 * horizontal variant. Content reuses MarginAssetLoadedContent. Loading and the other states each
 * build their own row, where a weighted spacer pins the "available" label to the trailing edge.
 * Retry taps send MarginTradeAction.RetryGetAssets through sendAction, and transfer taps go
 * straight to onTransferAssetClicked.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.MarginTradeAction
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * This is not a ColumnScope extension, so its loading box is placed by a Row rather than by column
 * alignment, and the caller can use it in any layout.
 */
@Composable
internal fun MarginAssetVerticalView(
    model: MarginTradeUiModel,
    onTransferAssetClicked: () -> Unit,
    sendAction:(Any)->Unit
) {
    when (model.assetViewState) {
        ViewState.Content -> {
            // If availableAsset, asset or availableValue is null, the value becomes "---". The
            // symbol passed here is quoteCoinName whatever the trade side.
            MarginAssetLoadedContent(
                shouldTransferIconBlink = model.shouldTransferIconBlink,
                availableValue = model.availableAsset?.asset?.availableValue ?: "---",
                quoteCoinSymbol = model.quoteCoinName,
                onTransferAssetClicked = onTransferAssetClicked,
            )
        }

        ViewState.Loading -> {
            // The "available" label stays visible while loading, so it sits where it will be once
            // content is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Box(
                    Modifier
                        .width(currentProDimensions.placeholderWidth)
                        .height(currentProDimensions.spacingLarge)
                        .withInspector()
                )

                // The weighted spacer takes all leftover width, pushing the label to the row's end
                // however wide the placeholder is.
                Spacer(Modifier.weight(1f))

                stringResourceText(
                    textResourceId = R.string.available,
                    fontStyle = currentTypography.caption2,
                    fontColor = Bit24Theme.currentColorSystem.textSecondary,
                    maxLine = 1
                )
            }
        }

        else -> {
            // The weighted spacer below takes all free width, so Arrangement.End has nothing left
            // to share out. The retry button and dashed text sit at the start, and the label sits
            // at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    iconId = R.drawable.retry,
                    size = IconButtonSize.Small,
                    iconButtonType = IconButtonType.Icon(),
                    curveType = CurveType.Full,
                    iconTint = Bit24Theme.currentColorSystem.iconBrand,
                    onClick = { sendAction(MarginTradeAction.RetryGetAssets) },
                )
                Spacer(modifier = Modifier.width(currentProDimensions.spacingXSmall))

                // This reads "--- " plus quoteCoinName on the Buy side and baseCoinName otherwise,
                // each passed through orPlaceholder with "-". For example, Buy with "ABC" gives
                // "--- ABC". Ltr direction keeps that order in right-to-left layouts.
                plainText(
                    text = "--- ${if (model.tradeSide == SpotTradeSide.Buy) model.quoteCoinName.orPlaceholder("-") else model.baseCoinName.orPlaceholder("-")}",
                    style = currentTypography.caption1.copy(textDirection = TextDirection.Ltr)
                )

                Spacer(Modifier.weight(1f))

                stringResourceText(
                    textResourceId = R.string.available,
                    fontStyle = currentTypography.caption2,
                    fontColor = Bit24Theme.currentColorSystem.textSecondary,
                    maxLine = 1
                )
            }
        }
    }
}
