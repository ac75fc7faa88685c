/*
 * Draws one stateless card for a bot from caller-supplied strings, an icon resource and a create
 * callback, keeping no state of its own. A bordered, rounded column stacks three sections: a
 * header row, the description and a bottom row. The only interaction is the create button, which
 * passes clicks straight to onCreateClicked. All sizes, colors and text styles come from the
 * current theme dimensions, color system and typography.
 */
package com.cytario.multi_wallet.presentation.tabs.bots.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Card for one bot: title with icon, description, then a bottom row with the create button on the
 * left and time horizon and market type on the right. The modifier parameter is applied first on the
 * column, before its own sizing, clipping, border and padding.
 */
@Composable
fun BotItem(
    modifier: Modifier,
    title: String,
    @DrawableRes iconRes: Int,
    description: String,
    marketType: String,
    timeHorizon: String,
    onCreateClicked: () -> Unit,
) {
    // Clip and border use the same rounded shape, so the border follows the clipped edge. Padding
    // comes after the border, so the content is inset inside the border. Any padding the caller
    // puts in modifier lands outside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
            .border(
                currentProDimensions.borderWidth,
                Bit24Theme.currentColorSystem.borderColor,
                RoundedCornerShape(currentProDimensions.cornerRadius)
            )
            .padding(currentProDimensions.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row puts the title and the icon side by side, centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width the icon leaves over, which keeps the icon
            // at the row's far end.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = title,
                textStyle = currentTypography.title
            )
            // Padding is applied before size, so the icon takes up iconSize plus twice iconPadding
            // on each axis.
            Bit24ProImage(
                modifier = Modifier
                    .padding(currentProDimensions.iconPadding)
                    .size(currentProDimensions.iconSize),
                resId = iconRes
            )
        }

        // The gap under the header is itemSpacing, while the gap above the bottom row is the
        // larger-scale contentPadding.
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            textStyle = currentTypography.caption
        )
        Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from a fixed string resource, so every card shows the same button
            // text.
            Bit24ProNewButton(
                buttonSize = ButtonSize.Small,
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonBackground),
                textResId = R.string.create,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.buttonText,
                onClick = onCreateClicked
            )
            // This weighted spacer takes up all free width and pushes the info group to the row's
            // end. Because the row also uses spacedBy, the button and the info group are always at
            // least two itemSpacing gaps apart.
            Spacer(modifier = Modifier.weight(1f))
            // Gaps inside this group use the cornerRadius dimension, not itemSpacing, and the
            // group sizes to its content.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.cornerRadius),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Time horizon comes first and market type last, in the row's layout direction, so
                // a right-to-left locale mirrors the order.
                Bit24ProText(
                    text = timeHorizon,
                    textStyle = currentTypography.caption,
                    textColor = Bit24Theme.currentColorSystem.textSecondary,
                )
                // Divider sized by height and a narrow width, giving a short separator between time
                // horizon and market type.
                Divider(
                    modifier = Modifier
                        .height(currentProDimensions.contentPadding)
                        .width(currentProDimensions.borderWidth),
                    color = Bit24Theme.currentColorSystem.dividerColor
                )
                Bit24ProText(
                    text = marketType,
                    textStyle = currentTypography.caption,
                    textColor = Bit24Theme.currentColorSystem.textSecondary,
                )
            }

        }

    }

}
