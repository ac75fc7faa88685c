/*
 * Shows a bordered, gradient-filled card for a season with no lottery. The card stacks an image, a
 * heading, a description and a filled button, and the button passes its click to the caller's
 * missions callback. The modifier chain on the outer column decides how far the card is inset from
 * the screen, where its corners are clipped, and where the gradient ends and the content starts.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The only input besides the modifier is the navigation callback, so the text and image are the
 * same for every caller.
 */
@Composable
fun NoLotteryView(
    modifier: Modifier = Modifier,
    onNavigateToMissionsTabClicked: () -> Unit,
) {
    // The first horizontal padding is applied before the clip, so it is margin outside the card.
    // The last padding comes after the background, so the gradient also fills behind that inner
    // spacing. The clip and the border share one corner radius, which keeps the stroke on the
    // clipped edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.paddingMedium)
            .clip(RoundedCornerShape(currentProDimensions.spaceLarge))
            .border(
                width = currentProDimensions.borderWidth,
                color = Bit24Theme.colorSystem.border,
                shape = RoundedCornerShape(currentProDimensions.spaceLarge)
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Bit24Theme.colorSystem.gradientStart,
                        Bit24Theme.colorSystem.gradientEnd
                    )
                )
            )
            .padding(
                horizontal = currentProDimensions.paddingMedium,
                vertical = currentProDimensions.paddingLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image gets no modifier, so it takes its own size and is centred by the column's
        // horizontal alignment.
        Bit24ProImage(resId = R.drawable.not_found_light)
        // Both text blocks fill the width, so TextAlign.Center centres wrapped lines instead of
        // the column's alignment doing it.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringRes = R.string.seasonWithoutLottery,
            style = currentTypography.titleMedium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringRes = R.string.seasonWithoutLotteryDesc,
            style = currentTypography.bodySmall,
            textAlign = TextAlign.Center
        )
        // spaceXLarge, the widest gap in the card, separates the button from the text above it.
        Spacer(modifier = Modifier.height(currentProDimensions.spaceXLarge))
        // The column already centres its children horizontally, so the button's own
        // CenterHorizontally alignment changes nothing. A click only calls
        // onNavigateToMissionsTabClicked.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            curveType = CurveType.Full,
            onClick = onNavigateToMissionsTabClicked,
            type = ButtonType.Fill(Bit24Theme.colorSystem.buttonFill),
            iconColor = Bit24Theme.colorSystem.buttonIcon,
            textRes = R.string.missions,
            textStyle = currentTypography.buttonLarge,
            textColor = Bit24Theme.colorSystem.buttonText,
            size = ButtonSize.Large
        )
    }
}
