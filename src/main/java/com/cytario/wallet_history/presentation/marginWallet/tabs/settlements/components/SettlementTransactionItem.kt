/*
 * Renders one margin-wallet settlement transaction as a stacked card with three rows: a header
 * with the coin's symbol, name and logo pushed to the end edge, a row with a leverage badge, the
 * market and a buy/sell badge, and a row of two equal-width info cells for time and signed
 * settlement amount. Every displayed value is read from the passed SettlementTransaction. Spacing,
 * typography and colors all come from the current theme dimensions and color system. The only
 * remembered value is the coin, and a divider closes the card.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionSide
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

/**
 * The caller's modifier is applied first, and the column then adds full width and the screen's
 * horizontal padding on top of it.
 */
@Composable
fun SettlementTransactionItem(
    modifier: Modifier = Modifier, item: SettlementTransaction
) {

    // remember is keyed on the item's coin, so the header follows whichever item this call site
    // currently receives.
    val coin = remember(item.coin) { item.coin }

    // Section spacing sits above the header and below the info row, while row spacing separates
    // the three content rows from each other.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().screenHorizontalPadding)
    ) {
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f stretches this inner row across the outer row, and Alignment.End inside
            // spacedBy packs the text and logo against the end edge while keeping itemSpacing
            // between them.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The coin may be null; the symbol and name are then left blank. Ltr direction
                // keeps the parenthesised symbol ahead of the name inside a right-to-left layout.
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.faName.orEmpty()}",
                    textStyle = currentTypography().subtitle.copy(textDirection = TextDirection.Ltr)
                )
                // The image model is coin?.logo, so a null coin hands the image a null model.
                Bit24ProAsyncImage(
                    Modifier.size(currentProDimensions().coinIconSize),
                    model = coin?.logo
                )
            }
        }

        Spacer(Modifier.height(currentProDimensions().rowSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leverage value is printed as is with an X suffix, so a leverage of 10 shows as
            // "10X", on the shared badge text and background colors.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = "${item.leverage}X",
                    textColor = Bit24Theme.currentColorSystem().badgeText,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().itemSpacing)
                ),
                backgroundColor = Bit24Theme.currentColorSystem().badgeBackground
            )
            Spacer(Modifier.width(currentProDimensions().badgeSpacing))

            // Like the header text, the market is forced to Ltr so its parentheses stay in place
            // within a right-to-left layout.
            plainText(
                text = "(${item.market})",
                textStyle = currentTypography().caption.copy(textDirection = TextDirection.Ltr)
            )
            Spacer(Modifier.width(currentProDimensions().pairSpacing))
            // Only BUY gets the buy label, and every other side value falls to sell. The two badge
            // color choices below use the same two-way split, so label and colors always agree.
            val buySellText =
                stringResource(
                    id = when (item.side) {
                        SettlementTransactionSide.BUY -> R.string.buy
                        else -> R.string.sell
                    }
                )
            NewBadge(
                badgeType = BadgeType.Text(
                    text = buySellText, textColor = when (item.side) {
                        SettlementTransactionSide.BUY -> Bit24Theme.currentColorSystem().buyText
                        else -> Bit24Theme.currentColorSystem().sellText
                    },
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions().itemSpacing)
                ), backgroundColor = when (item.side) {
                    SettlementTransactionSide.BUY -> Bit24Theme.currentColorSystem().buyBackground
                    else -> Bit24Theme.currentColorSystem().sellBackground
                }
            )
        }
        Spacer(Modifier.height(currentProDimensions().rowSpacing))
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Both cells take weight 1f and split the row width evenly. createdAt is shown exactly
            // as the item holds it, with no formatting here.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.time),
                data = item.createdAt
            )
            // An Incremental type gets "+" and any other type gets "-", followed by a space, so an
            // Incremental amount of 12.5 shows as "+ 12.5". Only this cell passes a description
            // resource.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.settlement_amount),
                data = "${if (item.type == SettlementTransactionType.Incremental) "+" else "-"} ${item.settlementAmount}",
                descriptionResId = R.string.settlement_amount_tooltip_description
            )
        }
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        // The full-width divider is drawn after the bottom section spacing, so it marks the end of
        // each item.
        Divider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem().dividerColor)
    }

}
