/*
 * Draws a full-width card with a rounded border, whose header row holds a text badge showing the
 * notAccepted string and a caller-given title, followed by caller-supplied column content.
 * Padding, corner radius, border width, colors and text style all come from the theme's current
 * dimensions, colors and typography rather than from parameters.
 */
package com.cytario.authorization.presentation.edit_authorization_info.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun AuthorizationEditInfoBox(modifier: Modifier = Modifier, title: String, content: @Composable ColumnScope.() -> Unit) {
    val dimensions = currentProDimensions()
    val colorSystem = Bit24Theme.colors

    // Modifier order matters: the outer horizontal padding comes first so the border sits inside
    // the screen margin, clip and border use the same corner radius so the outline matches the
    // clipped shape, and the last padding insets the content inside the border.
    Column(
        modifier = modifier
            .padding(horizontal = dimensions.horizontalPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.cornerRadius))
            .border(
                width = dimensions.borderWidth,
                color = colorSystem.borderColor,
                shape = RoundedCornerShape(dimensions.cornerRadius)
            )
            .padding(dimensions.contentPadding),
    ) {

        // Arrangement.End packs the badge and title toward the end edge, which follows layout
        // direction, so in a right-to-left layout they sit on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val text = stringResource(R.string.notAccepted)

            // The empty lambda is passed positionally as the second BadgeType.Text argument, so
            // the badge does nothing beyond showing its text.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = text,
                    {},
                    textColor = colorSystem.badgeContentColor,
                ),
                backgroundColor = colorSystem.badgeContainerColor,
            )

            // Keeps a theme-sized gap between the badge and the title.
            Spacer(Modifier.width(dimensions.itemSpacing))
            val typography = currentTypography()
            plainText(
                text = title,
                style = typography.titleStyle,
                color = colorSystem.primaryTextColor,
            )
        }

        // Caller content is placed in this Column's scope below the header row, so it shares the
        // card's content padding and border.
        content()
    }
}
