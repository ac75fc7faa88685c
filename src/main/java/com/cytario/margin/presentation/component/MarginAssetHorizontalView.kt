/*
 * Renders the margin trade screen's asset line inside a column, picking a layout from
 * model.assetViewState. Content hands off to MarginAssetLoadedContent. Loading draws an empty box
 * at the column's end. Any other state shows a retry button next to a dashed coin label. Retry
 * taps send MarginTradeAction.RetryGetAssets through sendAction, and transfer taps go straight to
 * onTransferAssetClicked.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.MarginTradeAction
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The ColumnScope receiver is what lets the Loading box use align(Alignment.End), so this can only
 * be called from inside a Column.
 */
@Composable
internal fun ColumnScope.MarginAssetHorizontalView(
    model: MarginTradeUiModel,
    onTransferAssetClicked: () -> Unit,
    sendAction:(Any)->Unit
) {
    when (model.assetViewState) {
        ViewState.Content -> {
            // If availableAsset, asset or availableValue is null, the value falls back to "---",
            // and the line reads "--- " followed by the quote coin name.
            MarginAssetLoadedContent(
                shouldTransferIconBlink = model.shouldTransferIconBlink,
                availableValue = model.availableAsset?.asset?.availableValue ?: "---",
                quoteCoinSymbol = model.quoteCoinName,
                onTransferAssetClicked = onTransferAssetClicked
            )
        }

        ViewState.Loading -> {
            // The box is sized by placeholderWidth and spacingLarge and gets withInspector. Unlike
            // the vertical view, this branch draws no "available" label while loading.
            Box(
                Modifier
                    .align(Alignment.End)
                    .width(currentProDimensions.placeholderWidth)
                    .height(currentProDimensions.spacingLarge)
                    .withInspector()
            )
        }

        else -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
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
                // On the Buy side with quoteCoinName "ABC" this reads "--- ABC". On any other side
                // it uses baseCoinName, and both names pass through orPlaceholder with "-". Ltr
                // direction keeps the dashes before the symbol in right-to-left layouts.
                plainText(text = "--- ${ if (model.tradeSide == SpotTradeSide.Buy) { model.quoteCoinName.orPlaceholder("-") } else  model.baseCoinName.orPlaceholder("-")  }" ,
                    style =currentTypography.caption1.copy(textDirection = TextDirection.Ltr) )
            }
        }
    }
}
