/*
 * Lays out the user's chance and score counts side by side in one row, split by a short vertical
 * divider. ChancesAndScores gives each UserClubInformation an equal share of the width through
 * weight, aligning the chance block to the start and the score block to the end.
 * UserClubInformation shows a value, its label and an icon in one line, and reports the icon's
 * layout coordinates through onClick. Only the score block receives the caller's callback; the
 * chance block keeps the empty default.
 */
package com.cytario.club.presentation.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

@Composable
fun UserClubInformation(
    modifier: Modifier = Modifier,
    data: String,
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int,
    onClick: (LayoutCoordinates) -> Unit = {},
    horizontal: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike UserClubInfoBox, this shows the "--" placeholder as it is, and every other value
        // goes through formatWithGrouping. maxLines = 1 keeps the value and the label each on a
        // single line.
        plainText(
            text = if (data == "--") data else data.formatWithGrouping(),
            style = currentTypography.bodyStyle,
            maxLines = 1,
        )
        Spacer(Modifier.width(currentProDimensions.spacingTiny))
        stringResourceText(
            id = labelRes,
            style = currentTypography.bodyStyle,
            maxLines = 1,
        )
        Spacer(Modifier.width(currentProDimensions.spacingSmall))
        // onClick is called from onGloballyPositioned, not from a tap. It receives the icon's
        // coordinates each time its global position is reported, such as after layout, so a caller
        // can anchor something to the icon.
        renderImage(
            resId = iconRes,
            modifier =
                Modifier
                    .size(currentProDimensions.sizeLarge)
                    .onGloballyPositioned { onClick(it) },
        )
    }
}

@Composable
fun ChancesAndScores(
    modifier: Modifier = Modifier,
    onClick: (LayoutCoordinates) -> Unit,
    chance: String,
    score: String,
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.sizeMedium,
                vertical = currentProDimensions.spacingSmall,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chance block uses the default Start arrangement and the no-op callback.
        UserClubInformation(
            modifier = Modifier.weight(1f),
            data = chance,
            labelRes = R.string.myChances,
            iconRes = R.drawable.chance,
        )
        VerticalDivider(
            modifier = Modifier.height(currentProDimensions.paddingMedium),
            thickness = currentProDimensions.strokeWidth,
            color = Bit24Theme.currentColorSystem.dividerColor,
        )
        // The End arrangement makes the score block sit against the end edge of its half,
        // mirroring the chance block.
        UserClubInformation(
            modifier = Modifier.weight(1f),
            data = score,
            labelRes = R.string.myScores,
            iconRes = R.drawable.score,
            onClick = onClick,
            horizontal = Arrangement.End,
        )
    }
}
