/*
 * Renders a full-width tappable strip that pairs a fixed label with the score text passed in. A
 * tap anywhere on it calls onClick.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ReadyToReceiveScoreContent(
    modifier: Modifier,
    readyToReceiveScore: String,
    onClick: () -> Unit
) {
    // The strip is square-cornered on scoreBackground and is given no border, unlike the mission
    // cards.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        color = Bit24Theme.currentColorSystem.scoreBackground,
        shape = RectangleShape,
        onClick = onClick
    ) {
        // Padding is spacingLarge at the sides and spacingMedium at top and bottom.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = currentProDimensions().spacingLarge,
                vertical = currentProDimensions().spacingMedium
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The score is unweighted and measured first. The label gets the remaining width and
            // may wrap to two lines, so long text cannot push the score out of view.
            stringResourceText(
                modifier = Modifier.weight(1f),
                text = R.string.readyToReceiveScore,
                style = currentTypography().caption,
                maxLines = 2,
                textAlign = TextAlign.Start,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            // This spacer keeps spacingMedium between label and score even when the label fills
            // its share.
            Spacer(modifier = Modifier.width(currentProDimensions().spacingMedium))
            // readyToReceiveScore is shown exactly as passed in, on one line. Any formatting
            // happens in the caller.
            plainText(
                modifier = Modifier,
                text = readyToReceiveScore,
                style = currentTypography().caption,
                maxLine = 1,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
        }
    }
}
