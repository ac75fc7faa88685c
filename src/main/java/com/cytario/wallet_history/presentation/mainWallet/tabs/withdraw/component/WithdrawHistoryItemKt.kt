/*
 * Draws one entry of the withdraw history list from a TransactionOverallDetails. A header row
 * holds a click target with a collapse-arrow icon on one side and the coin label and logo on the
 * other. Below it, a status badge is tinted by the transaction status, then three equal info cells
 * show time, type and signed amount, and a divider closes the entry. Only the icon's ClickableItem
 * calls onItemClicked, so taps elsewhere in the entry do nothing here.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem

import ir.myter.bit24.R

@Composable
fun WithdrawHistoryItem(
    modifier: Modifier = Modifier,
    item: TransactionOverallDetails,
    onItemClicked: () -> Unit
) {
    // Remembered with the item as key, so if this composable is reused for a different item, the
    // coin shown here follows the current item.
    val coinInfo = remember(item) { item.coin }

    Column(
        Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = currentProDimensions.screenHorizontalPadding)
    ) {
        // Section spacing sits both above the header and before the divider, so the entry's
        // content has equal gaps above and below it.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableItem(
                onClick = { onItemClicked() }
            ) {
                // The icon passes a null content description, so accessibility services announce
                // nothing for it.
                Icon(painterResource(R.drawable.ic_arrow_collapse), null)
            }
            // weight(1f) gives this row all the width left after the icon, and the End arrangement
            // pushes the coin text and logo to its far end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    currentProDimensions.spacing, Alignment.End
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Either coin field may be null here; it then prints as an empty text, for example
                // "() ".
                plainText(
                    text = "(${coinInfo?.symbol.orEmpty()}) ${coinInfo?.faName.orEmpty()}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr)
                )
                // The logo is given a fixed size from coinIconSize whether or not coinInfo or its
                // logo is null, so the header row keeps its height.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions.coinIconSize),
                    model = coinInfo?.logo
                )
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacing))

        // align(End) places the badge at the end edge of the Column. Text and background colors
        // use the same three-way split: Successful gets the success pair, Unknown gets the error
        // pair, and every other status gets the pending pair. For example, a status that is
        // neither Successful nor Unknown shows pending colors.
        NewBadge(
            modifier = Modifier.align(Alignment.End),
            badgeType = BadgeType.Text(
                text = item.transactionStatusText.orPlaceholder("-"),
                contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.spacing),
                textStyle = currentTypography.caption,
                textColor = when (item.transactionStatus) {
                    TransactionStatus.Successful -> Bit24Theme.colors.successText
                    TransactionStatus.Unknown -> Bit24Theme.colors.errorText
                    else -> Bit24Theme.colors.pendingText
                },
            ),
            backgroundColor = when (item.transactionStatus) {
                TransactionStatus.Successful -> Bit24Theme.colors.successBackground
                TransactionStatus.Unknown -> Bit24Theme.colors.errorBackground
                else -> Bit24Theme.colors.pendingBackground
            },
        )
        Spacer(modifier = Modifier.height(currentProDimensions.infoRowSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(
                currentProDimensions.spacing
            )
        ) {
            // Each of the three cells takes weight(1f), so they split the row's width into thirds
            // after the spacing. createdAt is shown as given, with no formatting here.
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transaction_type),
                data = item.transactionTypeText.orPlaceholder("-")
            )
            // Only IOType.Incremental gets a plus; every other ioType gets a minus. A space
            // separates the sign from the value, so a value of 12 that is not incremental shows as
            // "- 12".
            HistoryInfoItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.amount),
                data = "${
                    if (item.ioType == IOType.Incremental)
                        "+"
                    else "-"
                } ${item.value}"
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // The divider spans the full inner width, which is the screen width minus the horizontal
        // padding set on the Column.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            color = Bit24Theme.colors.divider
        )

    }
}
