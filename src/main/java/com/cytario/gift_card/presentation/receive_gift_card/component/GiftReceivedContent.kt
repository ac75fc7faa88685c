/*
 * Renders the content shown after a gift code is activated, as a single rounded card inside a
 * column. From top to bottom the card holds a close button, the gift image, a title, a description
 * built from the gift and a buy button. The composable holds no state of its own. onClose and
 * onBuy go straight to the two buttons, so the caller decides what closing and buying do. The
 * description formats codeTypeTitle and the amount into one string resource, and the amount goes
 * through orPlaceholder("-") first.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.Gift
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun GiftReceivedContent(
    gift: Gift,
    onClose: () -> Unit,
    onBuy: () -> Unit,
) {
    // Modifier order matters here. Padding comes before clip and background, so the outer
    // contentPadding stays an uncoloured margin. The surface colour then fills only the rounded
    // area, whose corner radius is itemSpacing. If background moved before padding, the colour
    // would spread into the margin.
    Column(
        modifier = Modifier
            .padding(currentProDimensions.contentPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
            .background(Bit24Theme.currentColorSystem.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close button is pinned to the start edge. Its horizontal padding is iconPadding and
        // its vertical padding is contentPadding, which sets its distance from the card edges.
        IconButton(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(
                    horizontal = currentProDimensions.iconPadding,
                    vertical = currentProDimensions.contentPadding
                ),
            buttonType = IconButtonType.Fill(Bit24Theme.currentColorSystem.surface),
            buttonSize = IconButtonSize.Medium,
            iconRes = R.drawable.close_icon_new,
            curveType = CurveType.Full,
            contentColor = Bit24Theme.currentColorSystem.textSecondary,
            onClick = onClose,
        )

        // The image fills the width but its height is capped at imageMaxHeight, which limits how
        // far a tall image can push the text and buy button down the card.
        Bit24ProAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = currentProDimensions.imageMaxHeight)
                .padding(horizontal = currentProDimensions.contentPadding),
            model = gift.imageSrc
        )

        // Spacers of contentPadding separate the image, the text block and the button. The smaller
        // textSpacing separates only the title from the description.
        Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
        stringResourceText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.contentPadding),
            textRes = R.string.gift_code_activated,
            style = currentTypography.title,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))
        // The string resource gift_card_received gets two arguments, in order: codeTypeTitle first
        // and the amount second. Its format placeholders must match that order and count.
        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.contentPadding),
            text = stringResource(
                R.string.gift_card_received,
                gift.codeTypeTitle,
                gift.amount.orPlaceholder("-"),
            ),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
        // The buy button is centred and uses the same label as the gift dialog button when a gift
        // has an amount.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            textRes = R.string.buy_and_sell_crypto,
            textStyle = currentTypography.button,
            textColor = Bit24Theme.currentColorSystem.onPrimary,
            onClick = onBuy,
        )

        // bottomSpacing sets the gap between the buy button and the bottom edge of the rounded
        // card, and it lies inside the clipped surface.
        Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
    }
}
