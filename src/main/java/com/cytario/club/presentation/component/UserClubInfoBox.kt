/*
 * Renders a rounded, bordered card with two stacked rows, one for the user's score and one for
 * their chance count. Each row shows a value at the start and a label with an icon at the end.
 * UserClubInfoBox turns the raw strings into display text, caching each one under remember keyed
 * on its input, and passes the results to StatRow, which lays out a single row. An input of
 * exactly "--" is shown as "---" and is not passed to formatWithGrouping.
 */
package com.cytario.club.presentation.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape

import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

@Composable
fun UserClubInfoBox(
    modifier: Modifier = Modifier,
    ratio: Dp = currentProDimensions.horizontalPadding,
    userChance: String,
    userScore: String,
) {
    // Keyed on userScore, so the text is recomputed only when the caller passes a different
    // string. For example, "--" yields "---", and any other value goes through formatWithGrouping.
    val scores =
        remember(userScore) {
            mutableStateOf(if (userScore == "--") "---" else userScore.formatWithGrouping())
        }
    // Same rule as scores with the test reversed: anything other than "--" is formatted, and "--"
    // becomes "---".
    val chances =
        remember(userChance) {
            mutableStateOf(if (userChance != "--") userChance.formatWithGrouping() else "---")
        }
    // Modifier order matters here. The horizontal padding by ratio comes first, so it stays
    // outside the card. The clip then rounds the rectangular background, the border draws the same
    // rounded outline on top, and the last padding insets the rows inside the border.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = ratio)
                .clip(RoundedCornerShape(currentProDimensions.sizeLarge))
                .background(
                    color = Bit24Theme.currentColorSystem.cardBackground,
                    shape = RectangleShape,
                ).border(
                    width = currentProDimensions.strokeWidth,
                    color = Bit24Theme.currentColorSystem.borderColor,
                    shape = RoundedCornerShape(currentProDimensions.sizeLarge),
                ).padding(
                    currentProDimensions.paddingMedium,
                ),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StatRow(
            labelRes = R.string.scoresCount,
            iconRes = R.drawable.score,
            value = scores.value,
        )
        StatRow(
            labelRes = R.string.chancesCount,
            iconRes = R.drawable.chance,
            value = chances.value,
        )
    }
}

@Composable
fun StatRow(
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    value: String,
) {
    // SpaceBetween pushes the value to the start edge and the label-and-icon group to the end edge
    // of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        plainText(
            text = value,
            style = currentTypography.valueStyle,
        )
        // The inner row keeps the label and icon together, separated by spacingSmall and centred
        // on each other vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            stringResourceText(
                id = labelRes,
                style = currentTypography.captionStyle,
            )
            renderImage(
                resId = iconRes,
                modifier = Modifier.size(currentProDimensions.sizeMedium),
            )
        }
    }
}
