/*
 * Renders one entry of the investment transaction history: a header with a details icon and the
 * coin's name, symbol and logo, then a row of three labelled values (time, type, signed amount),
 * then a divider. InvestmentTransactionHistoryItem reads every value from the given
 * InvestmentTransaction. It hands each labelled value to LabeledText, which stacks a caption label
 * above the value. It keeps no state beyond the remembered coin, and it reports clicks only
 * through onItemClicked.
 */
package com.cytario.wallet_history.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Horizontal padding is applied once on the outer column, so the header, the value row and the
 * divider all share the same side insets.
 */
@Composable
fun InvestmentTransactionHistoryItem(
    modifier: Modifier = Modifier,
    item: InvestmentTransaction,
    onItemClicked: () -> Unit,
) {
    // Remembered with the item's coin as key, so it is read again when the coin changes
    val coin = remember(item.coin) { item.coin }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the details icon is wrapped in ClickableItem, so onItemClicked fires from that
            // icon and not from the rest of the entry.
            ClickableItem(onClick = onItemClicked) {
                Icon(
                    painterResource(ir.myter.bit24.R.drawable.ic_transactions_details), null,
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    tint = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
            // Weight 1f gives this row all the width left after the icon and the spacing.
            // Alignment.End in spacedBy then packs the name and logo toward the end edge instead
            // of next to the icon.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.smallSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Left-to-right direction keeps the parentheses in order: a coin named Alpha with
                // symbol ALP reads "(Alpha) ALP".
                plainText(
                    text = "(${coin.name}) ${coin.symbol}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    model = coin.logo
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.smallSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // Each of the three cells has weight 1f, so they split the width left after the two
            // itemSpacing gaps into equal thirds.
            LabeledText(
                R.string.time,
                Modifier.weight(1f),
                item.createdAt
            )
            LabeledText(
                R.string.transaction_type,

                Modifier.weight(1f),
                item.transactionType.name
            )
            LabeledText(
                R.string.amount,
                Modifier.weight(1f),
                buildString {
                    // The amount is built as space, sign, space, grouped value. A sign of "-" and
                    // a value that formats to "1,250" give " - 1,250".
                    append(" ")
                    // The sign comes from the transaction's direction (ioType), as the entity says.
                    append(item.ioType.sign)
                    append(" ")
                    append(item.value.formatWithGrouping())
                }
            )
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.verticalPadding),
            color = Bit24Theme.currentColorSystem.divider,
        )
    }
}

/**
 * Shows a caption label from a string resource above its value, both end-aligned in a column whose
 * width comes from the caller's modifier; here that is a weighted share of the row.
 */
@Composable
fun LabeledText(stringRes: Int, modifier: Modifier, data: String) {
    Column(
        modifier =modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        stringResourceText(
            stringRes = stringRes,
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        // Only the value gets left-to-right text direction, so times and signed numbers keep their
        // reading order inside a right-to-left layout.
        plainText(
            text = data,
            style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem.textPrimary
        )
    }
}
