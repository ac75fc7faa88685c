/*
 * Renders one tappable row for a deposit method: an icon, then a one-line title above a one-line
 * description, all inside Bit24ProClickableItem with the screen's horizontal padding. The caller
 * supplies the drawable id, both strings and the click handler, and the item keeps no state of its
 * own.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.ProTextStyle
import com.cytario.core.ui.theme.currentProDimensions

/**
 * resId must name a drawable that painterResource can load, since it is passed straight through.
 * The title also serves as the icon's content description for accessibility services.
 */
@Composable
internal fun DepositMethodItem(
    modifier: Modifier = Modifier,
    resId: Int,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so full width and horizontal padding are applied after
    // whatever it adds. The whole row, not only the text, forwards taps to onClick.
    Bit24ProClickableItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        background = Bit24Theme.currentColorSystem().itemBackground,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = resId),
                    contentDescription = title,
                )
                Spacer(modifier = Modifier.size(currentProDimensions().smallSpacing))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both text lines are capped at one line and ellipsized, so a long title or
                    // description never changes the row's height.
                    Text(
                        text = title,
                        color = Bit24Theme.currentColorSystem().textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = ProTextStyle.P2RegularBody14,
                    )
                    Spacer(modifier = Modifier.size(currentProDimensions().tinySpacing))
                    Text(
                        text = description,
                        color = Bit24Theme.currentColorSystem().textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = ProTextStyle.P2RegularBody16,
                    )
                }
            }
        },
        onClick = onClick,
    )
}
