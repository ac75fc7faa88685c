/*
 * Two composables that draw content inside a Box. SelectableCardContent builds a card with an
 * inset panel on top for the caller's content and a centred footer row for the caller's checkbox
 * content. Its background switches to the selected colour when showSymbol or checked is true.
 * ClickableItemContent lays out one market row: the 24h change, the formatted price and the base
 * coin symbol next to a small checkbox. Neither function keeps its own state: checked comes from
 * the caller, and taps are reported back through onToggle.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.sanitizeNumber
import ir.myter.bit24.R

@Composable
fun BoxScope.SelectableCardContent(
    showSymbol: Boolean,
    checked: Boolean,
    shape: RoundedCornerShape,
    content: @Composable ColumnScope.() -> Unit,
    checkBoxContent: @Composable RowScope.() -> Unit,
) {
    // Either flag, showSymbol or checked, gives the same surfaceSelected highlight; only when both
    // are false does the card use the plain surface colour.
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = currentProDimensions().cardMinHeight)
            .background(
                if (showSymbol || checked)
                    Bit24Theme.currentColorSystem().surfaceSelected
                else
                    Bit24Theme.currentColorSystem().surface,
                shape = shape
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The panel's corner radius is the card's radius minus the inner padding, so its curve
        // stays concentric with the outer card; for example, a radius of 16 and a padding of 4
        // give 12.
        Column(
            modifier = Modifier
                .padding(horizontal = currentProDimensions().cardInnerPadding)
                .padding(top = currentProDimensions().cardInnerPadding)
                .background(
                    Bit24Theme.currentColorSystem().surfaceVariant,
                    shape = RoundedCornerShape(
                        currentProDimensions().cardCornerRadius - currentProDimensions().cardInnerPadding
                    )
                )
                .fillMaxWidth()
                .defaultMinSize(minHeight = currentProDimensions().cardContentMinHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
        // The footer children are spaced by cardFooterSpacing and centred together as one group,
        // so one or several items all stay centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions().cardFooterPadding),
            horizontalArrangement = Arrangement.spacedBy(
                currentProDimensions().cardFooterSpacing,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            checkBoxContent()
        }
    }
}

@Composable
fun BoxScope.ClickableItemContent(
    modifier: Modifier,
    item: MarketListItem,
    showSymbol: Boolean,
    checked: Boolean,
    onToggle: () -> Unit
) {
    // The weights 0.2, 0.4 and 0.4 split the padded row width: 20% for the change, 40% for the
    // price and 40% for the symbol and checkbox.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().itemHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Forcing LTR text direction keeps the sign and the percent in left-to-right order, even
        // when the surrounding layout is right-to-left.
        plainText(
            modifier = Modifier.weight(0.2f),
            text = when (item.changeSide) {
                // If info24h is missing, the percent falls back to "0". These when blocks cover
                // only Down and Up with no else, so a new ChangeSide value needs a branch here and
                // in the colour choice below.
                ChangeSide.Down -> stringResource(R.string.priceChangeDown, item.info24h?.changePercent ?: "0")
                ChangeSide.Up -> stringResource(R.string.priceChangeUp, item.info24h?.changePercent ?: "0")
            },
            textStyle = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            color = when (item.changeSide) {
                ChangeSide.Down -> Bit24Theme.currentColorSystem().negative
                ChangeSide.Up -> Bit24Theme.currentColorSystem().positive
            },
            textAlign = TextAlign.Start,
        )
        // The price is sanitized and parsed, then toPlainString renders the BigDecimal without
        // exponent notation before the grouping separators are added.
        val valueText = item.info24h?.price.sanitizeNumber()
            .parseBigDecimal(7, false)
            .toPlainString().formatWithGrouping().let {
                // With showSymbol, a space and the quote coin symbol are appended; a missing quote
                // coin adds an empty symbol after the space.
                if (showSymbol) "$it ${item.quoteCoin?.symbol ?: ""}" else it
            }
        // maxLines 1 keeps long prices on a single line within their 40% share.
        plainText(
            modifier = Modifier.weight(0.4f),
            text = valueText,
            textStyle = currentTypography().body,
            color = Bit24Theme.currentColorSystem().primary,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        // The base symbol and the checkbox are pushed to the end of their share, separated by
        // itemSpacing.
        Row(
            modifier = Modifier.weight(0.4f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement =Arrangement.spacedBy(currentProDimensions().itemSpacing, Alignment.End)
        ) {
            plainText(
                text = item.baseCoin?.symbol ?: "",
                textStyle = currentTypography().body,
                color = Bit24Theme.currentColorSystem().primary,
                maxLines = 1,
            )
            // The checkbox is always drawn in the Content view state and only shows the checked
            // value it is given.
            CheckBoxIndicator(
                size = CheckBoxSize.Small,
                checked = checked,
                viewState = ViewState.Content,
                onToggle = onToggle
            )
        }
    }
}
