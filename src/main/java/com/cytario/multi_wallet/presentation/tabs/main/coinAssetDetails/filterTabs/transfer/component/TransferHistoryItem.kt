/*
 * Renders one transfer history entry as a Compose column with a top divider, a row holding a
 * clickable details label and the signed amount, and a row of two detail cells for creation time
 * and transfer direction. The caller supplies the transaction, the amount visibility flag and the
 * click callback, and the item keeps no state of its own.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component.HistoryDetailItem
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
internal fun TransferHistoryItem(
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    item: TransactionOverallDetails,
    onDetailsClicked: () -> Unit
) {
    // The horizontal padding is set on the whole column, so the divider below is inset by the same
    // amount as the text rather than running edge to edge.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding)
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1f),
            color = Bit24Theme.colors.dividerColor
        )
        // sectionSpacing pads the top here and the bottom at the end of the column, while
        // rowSpacing sets the gap between the two rows.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // The amount has weight 1f, so it fills the width left after the details label and sits at
        // the end, and maxLines 1 keeps it on one line. If showAmount is false the text is "***".
        // Otherwise the sign comes from ioType: value 500 with Incremental gives "+ 500 IRT", and
        // any other ioType gives "- 500 IRT".
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this label is clickable. It passes a null interaction source with a ripple
            // indication, so taps on the amount or the detail cells do not call onDetailsClicked.
            Bit24ProText(
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onDetailsClicked
                ),
                text = R.string.details,
                style = currentTypography.actionText,
                color = Bit24Theme.colors.actionTextColor
            )

            // Amounts are always laid out left-to-right, even in RTL locales
            Bit24ProText(
                modifier = Modifier
                    .weight(1f),
                text = if (showAmount) "${if (item.ioType == IOType.Incremental) "+" else "-"} ${item.value} IRT" else "***",
                style = currentTypography.valueText.copy(textDirection = TextDirection.Ltr),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both cells have weight 1f, so they split the row evenly. createdAt is passed through
            // as it is, with no formatting in this item.
            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )
            // A null direction shows "-" so the column keeps its height and alignment with the
            // time cell.
            HistoryDetailItem(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.transfer_type),
                data = item.ioTypeText.orPlaceholder("-")
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
    }

}
