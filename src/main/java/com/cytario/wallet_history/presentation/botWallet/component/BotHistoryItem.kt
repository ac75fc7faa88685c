/*
 * Draws one bot-wallet transaction as a list entry. A header row holds a tappable arrow and the
 * coin's symbol, faName and logo. Below it, three equal columns show time, transfer type and
 * signed amount, and a divider closes the entry. Coin data is read once per item through remember.
 * The only interaction is the arrow, which calls onItemClicked.
 */
package com.cytario.wallet_history.presentation.botWallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotIOType
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem

import ir.myter.bit24.R

/**
 * Stateless apart from the remembered coin, so the caller owns the click handling and supplies an
 * outer modifier that is extended, not replaced.
 */
@Composable
fun BotHistoryItem(
    modifier: Modifier,
    item: BotTransactionOverallDetails,
    onItemClicked: () -> Unit,
) {
    // The coin is read again whenever a different item is passed in
    val coin = remember(item) { item.coin }

    // Horizontal padding is chained after the caller's modifier, so any size or click modifiers
    // passed in apply to the padded area's outer bounds.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the arrow icon is wrapped in ClickableItem, so taps on the coin name, logo or
            // info columns do nothing.
            ClickableItem(
                onClick = onItemClicked,
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                )
            }
            // weight(1f) gives this inner row all width left after the arrow, and Alignment.End
            // pushes the name and logo against the trailing edge of that space.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text direction is forced to left-to-right so the parenthesised symbol stays
                // before the name even in a right-to-left layout. If coin is null, both parts
                // are left empty.
                Bit24ProText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.faName.orEmpty()}",
                    style = currentTypography.itemTitle.copy(textDirection = TextDirection.Ltr),
                )
                // When coin is null the model is null too, so the image gets no source for this
                // item.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    model = coin?.logo,
                )
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // Each of the three cells has weight 1f, so each takes a third of the width after the two
        // itemSpacing gaps, whatever the length of its text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            HistoryInfoItem(
                title = stringResource(R.string.time), data = item.createdAt, modifier = Modifier.weight(1f),
            )
            // A "-" placeholder is passed through orPlaceholder so the column has visible text
            // when transactionTypeText has no value.
            HistoryInfoItem(
                title = stringResource(R.string.transfer_type),
                data = item.transactionTypeText.orPlaceholder("-"),
                modifier = Modifier.weight(1f),
            )
            // Sign comes only from ioType: Incremental with value 5 renders "+ 5", and every other
            // BotIOType renders "- 5", with a space between sign and number.
            HistoryInfoItem(
                title = stringResource(R.string.amount), data = "${
                    if (item.ioType == BotIOType.Incremental) "+" else "-"
                } ${item.value}",
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        // Drawn at the bottom of every item, so stacked items are separated by one line each and
        // the last item also ends with one.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Bit24Theme.currentColorSystem.divider,
        )
    }
}
