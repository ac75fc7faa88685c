/*
 * Draws one deposit history entry as a column with three parts: a divider, a row with a tappable
 * details link and the signed amount, and a row showing the creation time and transaction type
 * side by side. All data comes from the TransactionOverallDetails passed in, and the composable
 * keeps no state of its own. Tapping the link only calls onDetailsClicked, so the caller decides
 * what details to show. When showAmount is false, the amount is replaced by "***", so the same row
 * can hide balances without changing its layout.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.component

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

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component.HistoryDetailItem
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun DepositHistoryItem(
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    item: TransactionOverallDetails,
    onDetailsClicked: () -> Unit
) {
    // The horizontal padding is set on the whole column, so the divider and both rows share the
    // same inset.
    Column(modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding)) {
        // The divider is at the top of each item, so a list of these items shows one line between
        // each pair of entries.
        Divider(Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.dividerColor)
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this label is clickable, not the whole row. A null interactionSource lets
            // Compose create one when needed, and ripple() gives the tap feedback.
            stringResourceText(
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onDetailsClicked
                ),
                textResourceId = R.string.details,
                color = Bit24Theme.currentColorSystem.linkColor,
                style = currentTypography.linkStyle
            )

            // Incremental entries get "+ ", every other ioType gets "- ". A null coin leaves the
            // symbol empty, e.g. "+ 5".
            val transactionDetail =
                if (showAmount) (if (item.ioType == IOType.Incremental) "+ " else "- ") +
                        "${item.value} ${item.coin?.symbol.orEmpty()}".trimEnd() else "***"
            // weight(1F) gives the amount all the width the link leaves free, and TextAlign.End
            // pushes it to the far edge. maxLines = 1 keeps a long value on a single line.
            plainText(
                modifier = Modifier.weight(1F),
                text = transactionDetail,
                // the amount is always laid out left-to-right
                style = currentTypography.titleStyle.copy(textDirection = TextDirection.Ltr),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
        // rowSpacing separates the two rows, while sectionSpacing is used above and below them to
        // space whole items apart.
        Spacer(Modifier.height(currentProDimensions.rowSpacing))
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both cells take weight 1f, so they split the row into equal halves whatever their
            // text length.
            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )
            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transaction_type),
                data = item.transactionTypeText.orPlaceholder("-")
            )
        }
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
    }
}
