/*
 * Renders one entry in the history of gifts the user gave away. At the top is a header row with an
 * optional cancel button, the coin name and symbol, and the coin icon. Below it come amount,
 * creation date and status rows, and at the bottom a full-width details bar. The item keeps no
 * state: every value is read from the GivenGiftHistory passed in, and the cancel and details taps
 * go back to the caller through the two callbacks.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency

import ir.myter.bit24.R

@Composable
fun GivenGiftHistoryItem(
    modifier: Modifier = Modifier,
    gift: GiftHistoryType.GivenGiftHistory,
    onShowDetailsClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {

    // The cryptocurrency is read once into a local so the header, the icon and the amount row all
    // use the same nullable value. When it is null, the texts fall back to "-" and the image gets
    // a null model.
    val cryptocurrency: GiftCryptocurrency? = gift.cryptocurrency
    Column(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = currentProDimensions().itemHorizontalPadding,
            vertical = currentProDimensions().itemVerticalPadding
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cancel button exists only while isCancellable is true.
            if (gift.isCancellable) {
                Bit24ProNewButton(
                    size = ButtonSize.Small,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.cancelButtonBackground),
                    textResId = R.string.cancel,
                    textStyle = currentTypography().button,
                    textColor = Bit24Theme.currentColorSystem.cancelButtonText,
                    onClick = onCancelClicked
                )
            }
            // weight(1f) makes this column take whatever width the button and icon leave, so the
            // icon stays at the row's end whether or not the button is shown.
            Column(
                modifier = Modifier.weight(1f).padding(vertical = currentProDimensions().textVerticalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                StyledText(
                    text = cryptocurrency?.faName.orPlaceholder("-"),
                    style = currentTypography().title
                )

                StyledText(
                    text = cryptocurrency?.symbol.orPlaceholder("-"),
                    style = currentTypography().subtitle,
                    color = Bit24Theme.currentColorSystem.secondaryText,
                )
            }

            // The icon is fixed to elementSize, the same size used for the height of the details
            // bar below.
            Bit24ProAsyncImage(
                model = cryptocurrency?.icon,
                imageModifier = Modifier.size(currentProDimensions().elementSize),
            )
        }

        // The same itemSpacing gap separates the header and each info row.
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))


        // As in the name rows, a missing cryptocurrency shows "-" before the amount, e.g. "- 5".
        GiftHistoryInfoRow(
            title = R.string.amountWithColon,
            data = "${cryptocurrency?.symbol.orPlaceholder("-")} ${gift.amount}"
        )

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        // createdAt is shown as the entity holds it; no date formatting happens here.
        GiftHistoryInfoRow(
            title = R.string.card_creation_date_colon,
            data = gift.createdAt
        )

        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        // The status is shown as given; this item does not map statuses to text itself.
        GiftHistoryInfoRow(
            title = R.string.statusWithColon,
            data = gift.giftCardStatusTitle,
        )

        // The gap before the details bar uses itemVerticalPadding instead of itemSpacing, the same
        // value as the item's own top and bottom padding.
        Spacer(modifier = Modifier.height(currentProDimensions().itemVerticalPadding))

        // The whole full-width bar is the click target for opening the details.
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
