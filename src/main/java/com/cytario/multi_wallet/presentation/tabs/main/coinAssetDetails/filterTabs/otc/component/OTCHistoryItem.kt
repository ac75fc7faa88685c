/*
 * Renders one OTC transaction entry: a top divider, a row with a clickable details link next to
 * the amount, a status badge, and the creation time under a localized time label. The amount shows
 * as a signed value with the coin symbol only when showAmount is true, and as "***" otherwise. The
 * badge colors follow the transaction status, and only the details text triggers onDetailsClicked.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.component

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
import androidx.compose.ui.graphics.Color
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

@Composable
fun OTCHistoryItem(
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    item: TransactionOverallDetails,
    onDetailsClicked: () -> Unit
) {
    val typography = currentTypography
    val colors = Bit24Theme.currentColorSystem

    // Horizontal screen padding is set on this column, so the divider and every child sit inside
    // that padding.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.screenPadding)
    ) {
        // Each item starts with its own divider, so a list of these items shows a line above every
        // entry, including the first.
        Divider(modifier = Modifier.fillMaxWidth(), color = colors.divider)

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

        // The amount text takes the width left after the details link through weight(1f), is
        // end-aligned on one line, and forces left-to-right direction so the sign, number and
        // symbol keep their order in right-to-left layouts. For example, Incremental with value
        // 0.5 and symbol BTC gives "+ 0.5 BTC".
        Row(
            Modifier
                .fillMaxWidth()
        ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
        ) {
            // details text button
            stringResourceText(
                modifier = Modifier
                    .clickable(interactionSource = null, indication = ripple(), onClick = onDetailsClicked),
                id = R.string.details,
                textStyle = typography.linkText, textColor = colors.link
            )

            // amount text
            plainText(
                Modifier.weight(1f),
                if (showAmount) {
                    // Any ioType other than Incremental gets a minus sign. With a null coin the
                    // symbol is left out.
                    val sign = if (item.ioType == IOType.Incremental) "+" else "-"
                    "$sign ${item.value} ${item.coin?.symbol.orEmpty()}"
                } else "***",
                textStyle = typography.titleText.copy(textDirection = TextDirection.Ltr), maxLines = 1,
                textAlignment = TextAlign.End
            )

        }

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        // color changes by status
        val statusColor = when (item.transactionStatus) {
            // Background and text colors come from two separate whens with matching branches:
            // Successful gives the success pair, Unknown the error pair, and every other status
            // the warning pair, so a new case must be added to both.
            TransactionStatus.Successful -> colors.successContainer
            TransactionStatus.Unknown -> colors.errorContainer
            else -> colors.warningContainer
        }

        // status text color
        val statusText = when (item.transactionStatus) {
            TransactionStatus.Successful -> colors.success
            TransactionStatus.Unknown -> colors.error
            else -> colors.warning
        }
        // The badge is centered in the column and passes "-" to orPlaceholder for
        // transactionStatusText.
        NewBadge(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            badgeType = BadgeType.Text(
                text = item.transactionStatusText.orPlaceholder("-"),
                textColor = statusText,
                textStyle = typography.badgeText
            ),
            backgroundColor = statusColor
        )

        Spacer(modifier = Modifier.height(currentProDimensions.badgeSpacing))

        // createdAt is passed through as it is, with no formatting done in this composable.
        HistoryDetailItem(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            stringResource(R.string.time),
            item.createdAt
        )

        // The bottom gap is sectionSpacing, the same size as the gap under the divider.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

    }
}
