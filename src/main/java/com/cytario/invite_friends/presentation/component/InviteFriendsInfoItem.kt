/*
 * Renders one info row for the invite screen: a label over a value, then a thin vertical divider,
 * then an icon. All of these are packed toward the end of a full-width row with horizontal
 * padding. When isCurrency is set, the value is preceded by the toman string resource with a small
 * gap; otherwise the value stands alone.
 */
package com.cytario.invite_friends.presentation.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun InviteFriendsInfoItem(
    modifier: Modifier = Modifier,
    isCurrency: Boolean = false,
    @StringRes labelResId: Int,
    data: String,
    @DrawableRes iconResId: Int
) {
    // Arrangement.End pushes the whole group to the trailing edge. The children are placed in
    // layout order: text first, divider next, icon last.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier, horizontalAlignment = Alignment.End) {
            plainText(
                text = stringResource(id = labelResId),
                style = currentTypography().labelStyle,
                color = Bit24Theme.currentColorSystem().labelColor
            )
            // With isCurrency true and data "1,200", the inner row lays out the toman label, a
            // currencySpacing gap, then "1,200". Both use valueStyle and pass no color, unlike the
            // label above, which sets labelColor.
            if (isCurrency) {
                Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                    plainText(
                        text = stringResource(id = R.string.toman),
                        style = currentTypography().valueStyle
                    )
                    Spacer(modifier = Modifier.width(currentProDimensions().currencySpacing))
                    plainText(
                        text = data,
                        style = currentTypography().valueStyle
                    )
                }
            } else {
                plainText(text = data, style = currentTypography().valueStyle)
            }
        }
        // Equal dividerSpacing spacers on both sides keep the divider evenly placed between the
        // text column and the icon.
        Spacer(modifier = Modifier.width(currentProDimensions().dividerSpacing))
        Divider(
            Modifier
                .width(currentProDimensions().lineThickness)
                .height(currentProDimensions().dividerHeight), color = Bit24Theme.currentColorSystem().dividerColor
        )
        Spacer(modifier = Modifier.width(currentProDimensions().dividerSpacing))
        // The icon is sized by iconSize and always gets the same R.string.icon content
        // description, whatever iconResId is.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.size(currentProDimensions().iconSize)
        )
    }
}
