/*
 * Turns one TransactionOverallDetails into a stacked card. It first builds the display values: the
 * coin symbol and transaction title with "-" fallbacks, an amount string masked by showAmount, and
 * status-driven badge colours. It then lays these out top to bottom: a divider, a row with the
 * details link and coin symbol, the badge, and a row pairing time with amount. The composable
 * holds no state of its own, so every value is recomputed from item on each recomposition. The
 * only interaction is the details link, which forwards to onDetailsClicked.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component.HistoryDetailItem
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

/**
 * Renders one spot transaction row: a details link with the coin symbol, a status badge, then time
 * and amount side by side. The modifier parameter is applied to the root column.
 */
@Composable
fun SpotHistoryItem(
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    item: TransactionOverallDetails,
    onDetailsClicked: () -> Unit
) {

    val coin = item.coin
    val status = item.transactionStatus
    // coin?.symbol is null whenever coin is null, and orPlaceholder is handed "-" for that case.
    val coinSymbol = coin?.symbol.orPlaceholder("-")
    // Copies the title style but fixes the text direction to left-to-right, whatever the
    // surrounding layout direction is.
    val coinSymbolTextStyle = currentTypography().titleText.copy(textDirection = TextDirection.Ltr)
    val transactionTitle = item.transactionTypeText.orPlaceholder("-")

    // For example, with showAmount true, ioType Incremental, value 0.5 and symbol BTC, the result
    // is "+ 0.5 BTC". Any other ioType gets a "-" prefix instead. When showAmount is false the
    // fixed "***" replaces the whole amount.
    val transactionAmount = when (showAmount) {
        true -> {
            val isInc = item.ioType == IOType.Incremental
            val prefix = if (isInc) "+" else "-"
            "$prefix ${item.value} $coinSymbol"
        }

        false -> {
            "***"
        }
    }

    // The badge text is the transaction type, not the status. The status only chooses the colour:
    // Unknown gives error, InProgress gives warning, and every other status gives success.
    val badge = BadgeType.Text(
        text = transactionTitle,
        textStyle = currentTypography().badgeText,
        textColor = when (status) {
            TransactionStatus.Unknown -> Bit24Theme.currentColorSystem().error
            TransactionStatus.InProgress -> Bit24Theme.currentColorSystem().warning
            else -> Bit24Theme.currentColorSystem().success
        }
    )

    // Uses the same three-way split as the text colour but picks the overlay shade, so the fill
    // always matches the text colour's family.
    val badgeBackgroundColor = when (status) {
        TransactionStatus.Unknown -> Bit24Theme.currentColorSystem().errorOverlayColor
        TransactionStatus.InProgress -> Bit24Theme.currentColorSystem().warningOverlayColor
        else -> Bit24Theme.currentColorSystem().successOverlayColor
    }

    // The caller's modifier comes first in the chain, so fillMaxWidth and the horizontal padding
    // are applied after anything it adds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The divider sits at the top of every item, so stacked items are separated by a line
        // above each one.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.currentColorSystem().border
        )

        Spacer(modifier = Modifier.height(currentProDimensions().verticalPadding))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only this link is clickable, not the whole card. Passing a null interactionSource
            // leaves clickable to manage interactions itself, with a ripple as the indication.
            stringResourceText(
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onDetailsClicked
                ),
                id = R.string.details,
                textStyle = currentTypography().linkText,
                textColor = Bit24Theme.currentColorSystem().primary500
            )

            // weight(1f) gives the symbol all the width left after the link, end-aligned and cut
            // to one line.
            plainText(
                modifier = Modifier.weight(1f),
                text = coinSymbol,
                textStyle = coinSymbolTextStyle,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        NewBadge(
            modifier = Modifier.align(Alignment.End),
            badgeType = badge,
            backgroundColor = badgeBackgroundColor
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both cells are weighted 1f, so time and amount split the row's width equally;
            // createdAt is passed through unformatted.
            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.time),
                data = item.createdAt
            )

            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.amount),
                data = transactionAmount
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions().verticalPadding))
    }
}
