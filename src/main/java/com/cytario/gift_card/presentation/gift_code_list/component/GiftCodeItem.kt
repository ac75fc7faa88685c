/*
 * Draws one gift code as a full-width card: title and description on top, then a row with a copy
 * button and the code, then a row with the expiry date, each row ending in its label. An expired
 * item has every text color dimmed to half opacity, and its copy button is given the Disabled view
 * state. Pressing the button hands the whole item back through onCopyClicked, so the caller
 * decides what to copy. Colors, dimensions and text styles are read once from the theme at the
 * start and reused throughout.
 */
package com.cytario.gift_card.presentation.gift_code_list.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem
import ir.myter.bit24.R

@Composable
fun GiftCodeItem(
    modifier: Modifier = Modifier,
    code: GiftCodeItem,
    onCopyClicked: (GiftCodeItem) -> Unit
) {
    val colorSystem = Bit24Theme.currentColorSystem
    val dimensionSystem = currentProDimensions
    val textStyleSystem = currentTypography
    // Applied through copy(alpha) to each text color only, so the card background stays opaque;
    // for example, an expired item draws its text at 0.5 of the theme color's alpha.
    val alpha = if (code.isExpired) 0.5f else 1f
    // Theme padding applies on all four sides, and the column's own background uses a square
    // shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorSystem.background, shape = RectangleShape)
            .padding(
                vertical = dimensionSystem.verticalPadding,
                horizontal = dimensionSystem.horizontalPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = code.title,
            style = textStyleSystem.bodyStyle,
            color = colorSystem.primaryText.copy(alpha = alpha)
        )
        // The gap between title and description is itemSpacing, which is smaller in role than the
        // verticalPadding gap used before the code rows.
        Spacer(Modifier.height(dimensionSystem.itemSpacing))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = code.description,
            style = textStyleSystem.bodyStyle,
            color = colorSystem.primaryText.copy(alpha = alpha)
        )
        // Uses verticalPadding rather than itemSpacing to set the text block apart from the two
        // detail rows.
        Spacer(Modifier.height(dimensionSystem.verticalPadding))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionSystem.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) makes this inner row take all width the label does not use, so the
            // label is pushed to the end of the outer row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(dimensionSystem.rowSpacing, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this control changes state on expiry; the code text beside it is just
                // dimmed, so it still shows.
                Bit24ProNewIconButton(
                    type = IconButtonType.Fill(colorSystem.background),
                    iconRes = R.drawable.ic_copy,
                    size = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    backgroundColor = colorSystem.background,
                    iconColor = colorSystem.iconTint,
                    viewState = if (code.isExpired) ViewState.Disabled else ViewState.Content,
                ) { onCopyClicked(code) }
                StyledText(
                    text = code.code,
                    style = textStyleSystem.labelStyle,
                    color = colorSystem.primaryText.copy(alpha = alpha),
                )
            }
            Bit24ProText(
                text = R.string.gift_code_colon,
                style = textStyleSystem.labelStyle,
                color = colorSystem.secondaryText.copy(alpha = alpha)
            )
        }
        // Stacks directly under the code row with no spacer between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionSystem.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Forcing left-to-right direction keeps the date string laid out in one order whatever
            // the surrounding text direction is. The weight again lets the label keep its natural
            // width at the row's end.
            StyledText(
                modifier = Modifier.weight(1f),
                text = code.expiredAt,
                style = textStyleSystem.labelStyle.copy(textDirection = TextDirection.Ltr),
                color = colorSystem.primaryText.copy(alpha),
                textAlign = TextAlign.Start
            )
            Bit24ProText(
                text = R.string.expiryDate,
                style = textStyleSystem.labelStyle,
                color = colorSystem.secondaryText.copy(alpha)
            )
        }
    }
}
