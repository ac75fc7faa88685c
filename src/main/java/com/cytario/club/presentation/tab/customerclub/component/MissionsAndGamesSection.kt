/*
 * Renders a card that promotes missions and games, with a full-width illustration, a title, a
 * description and a text-style button carrying an arrow icon. Unlike the introduction card, all
 * four corners are rounded. The corner radius reuses the mediumSpacing dimension, and
 * sectionPadding is applied evenly on every side. The card holds no state, and the button forwards
 * clicks unchanged to onOpenMissionsTab.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun MissionsAndGamesSection(
    modifier: Modifier = Modifier,
    onOpenMissionsTab: () -> Unit,
) {
    // Clip is applied before background so the card color stops at the rounded corners, and
    // padding follows so the content sits inset inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().mediumSpacing))
            .background(Bit24Theme.currentColorSystem().cardBackground)
            .padding(currentProDimensions().sectionPadding)
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {
        // The image fills the full padded width with no extra horizontal padding, unlike the
        // centered image on the introduction card.
        Bit24ProAsyncImage(
            modifier = Modifier.fillMaxWidth(),
            model = R.drawable.club_games_missions
        )

        // The gaps shrink from large below the image to small between title and description, then
        // grow to medium above the button.
        Spacer(modifier = Modifier.height(currentProDimensions().largeSpacing))

        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResourceId = R.string.missionsAndGames,
            textStyle = currentTypography().title
        )

        Spacer(modifier = Modifier.height(currentProDimensions().smallSpacing))

        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResourceId = R.string.missionsAndGamesDescription,
            textStyle = currentTypography().body
        )

        Spacer(modifier = Modifier.height(currentProDimensions().mediumSpacing))

        // The transparent background lets the card color show behind the button, and the theme's
        // text-button entries supply the icon and label colors.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.TextButton(),
            icon = R.drawable.arrow_left,
            contentColor = Bit24Theme.currentColorSystem().textButtonContent,
            textId = R.string.findMissions,
            backgroundColor = Color.Transparent,
            textStyle = currentTypography().buttonMedium,
            textColor = Bit24Theme.currentColorSystem().textButtonLabel,
            onClick = onOpenMissionsTab
        )
    }
}
