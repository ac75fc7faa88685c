/*
 * Draws one entry of a withdrawal history list from a TransactionOverallDetails. From top to
 * bottom it shows a divider, a header with a tappable details label and the signed amount, a
 * status badge aligned to the end, and a row with the time and transaction type. When isVisible is
 * false the amount is replaced by "***". The only interaction is onDetailsClicked, which is wired
 * to the details label.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component.HistoryDetailItem
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

@Composable
fun WithdrawHistoryItem(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    item: TransactionOverallDetails,
    onDetailsClicked: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimens.horizontalPadding)
) {
    // Each item draws its divider at its own top, so in a list every entry is separated from the
    // one above it.
    Divider(
        modifier = Modifier
            .fillMaxWidth(), thickness = DividerDefaults.Thickness, color = Bit24Theme.color.divider
    )
    Spacer(modifier = Modifier.height(dimens.verticalItemSpacing))
    //header
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimens.defaultPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this label is clickable, not the whole row. A null interactionSource still gives
        // the ripple indication on tap.
        stringResourceText(
            modifier = Modifier.clickable(
                interactionSource = null, indication = ripple(), onClick = onDetailsClicked
            ),
            id = R.string.details,
            textStyle = typography.regular12,
            textColor = Bit24Theme.color.main
        )
        // weight(1f) gives the amount all the width the label leaves, and TextAlign.End pushes it
        // to the row's end. The Ltr direction keeps sign, value and symbol in that order in
        // right-to-left layouts too. For example, an Incremental item with value 0.5 and symbol
        // BTC reads "+ 0.5 BTC". With a null coin, the text ends in a trailing space.
        Bit24ProText(
            Modifier.weight(1f),
            if (isVisible) (when (item.ioType) {
                // Only Incremental gets "+", and every other ioType value is shown with "-".
                IOType.Incremental -> "+"
                else -> "-"
            } + " " + item.value + " " + item.coin?.symbol.orEmpty()) else "***",
            typography.mediumNormal.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
    Spacer(modifier = Modifier.height(dimens.defaultPadding))
    // The badge's text color and background follow the same status: success colors, error colors
    // for an unknown status, and the pending colors for any other or null status.
    NewBadge(
        modifier = Modifier.align(Alignment.End),
        badgeType = BadgeType.Text(
            text = item.transactionStatusText.orDefault("-"),
            textStyle = typography.caption,
            textColor = when (item.transactionStatus) {
                TransactionStatus.Successful -> Bit24Theme.colors.successText
                TransactionStatus.Unknown -> Bit24Theme.colors.errorText
                else -> Bit24Theme.colors.pendingText
            }
        ),
        backgroundColor = when (item.transactionStatus) {
            TransactionStatus.Successful -> Bit24Theme.colors.successBackground
            TransactionStatus.Unknown -> Bit24Theme.colors.errorBackground
            else -> Bit24Theme.colors.pendingBackground
        }
    )
    // This spacing separates the badge from the detail row below it.
    Spacer(modifier = Modifier.height(dimens.sectionSpacing))
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimens.defaultPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both detail items take weight 1f, so they split the row width equally. createdAt is
        // shown exactly as stored, while a missing type text goes through orDefault("-").
        HistoryDetailItem(
            modifier = Modifier.weight(1f), title = stringResource(
                id = R.string.time
            ), data = item.createdAt
        )
        HistoryDetailItem(
            modifier = Modifier.weight(1f), title = stringResource(
                id = R.string.transaction_type
            ), data = item.transactionTypeText.orDefault("-")
        )
    }
    // This bottom spacing leaves room before the next item's top divider.
    Spacer(modifier = Modifier.height(dimens.verticalItemSpacing))

}
