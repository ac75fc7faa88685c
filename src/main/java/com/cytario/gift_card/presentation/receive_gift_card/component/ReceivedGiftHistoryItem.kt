/*
 * Renders one entry in the history of gifts the user received: the gift title, the amount with its
 * coin symbol, the date the gift was added, and a details bar. Unlike the given-gift item, it has
 * no cancel action or status row and shows gift.title instead of coin names, so its only callback
 * is the details tap.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun ReceivedGiftHistoryItem(
    modifier: Modifier = Modifier,
    gift: GiftHistoryType.ReceivedGiftHistory,
    onShowDetailsClicked: () -> Unit
    ) {

    Column(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = currentProDimensions().itemHorizontalPadding,
            vertical = currentProDimensions().itemVerticalPadding
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // fillMaxWidth makes the column's horizontal centering have no effect on where this title
        // is placed.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = gift.title,
            style = currentTypography().title,
            minLines = 1
        )

        // titleSpacing, not itemSpacing, separates the title from the info rows.
        Spacer(modifier = Modifier.height(currentProDimensions().titleSpacing))

        // A missing coin shows "-" before the amount, e.g. "- 5".
        GiftHistoryInfoRow(
            title = R.string.amountWithColon,
            data = "${gift.cryptocurrency?.symbol.orPlaceholder("-")} ${gift.amount}"
        )

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        // usedAt fills the added-date row and is shown as held, without formatting.
        GiftHistoryInfoRow(
            title = R.string.added_data_colon,
            data = gift.usedAt
        )

        // The larger itemVerticalPadding gap sets the details bar apart from the info rows.
        Spacer(modifier = Modifier.height(currentProDimensions().itemVerticalPadding))

        // This bar matches the given-gift item's details bar: full width, elementSize high, the
        // same background and label.
        ClickableItem(
            modifier = Modifier.fillMaxWidth().height(currentProDimensions().elementSize),
            backgroundColor = Bit24Theme.currentColorSystem.detailsButtonBackground,
            onClick = onShowDetailsClicked,
            content = {
                Bit24ProText(text = R.string.history_details)
            }
        )
    }
}
