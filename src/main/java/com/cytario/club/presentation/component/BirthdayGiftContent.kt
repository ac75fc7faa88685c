/*
 * Draws two birthday gift UI pieces as overloads of one composable. The first shows a caption with
 * an info icon, and animates in and out with visible. The second is a clickable row with an
 * ic_back icon, a localized label, the score with a leading plus and a birthday image, and it
 * calls onClick when tapped. Both take sizes, type and colors from the pro theme and keep no state
 * of their own.
 */
package com.cytario.club.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.core.ui.theme.proTypography
import ir.myter.bit24.R

@Composable
fun BirthdayGiftContent(modifier : Modifier , text : String, visible : Boolean) {
    // With the default transitions the content fades and expands in, then shrinks and fades out,
    // and once hidden it leaves composition.
    AnimatedVisibility(
        visible = visible
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
                // The leading gap sits inside the animated block, so it collapses too when hidden
                // and leaves no empty space above.
                Spacer(modifier = Modifier.height(proDimensions.spacingMedium))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(space=(proDimensions.spacingSmall), alignment = Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Bit24ProText(
                        modifier = Modifier.weight(1f),
                        text = text,
                        textStyle = proTypography.captionMedium,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                    )
                    Bit24ProIcon(
                        modifier = Modifier.size(proDimensions.paddingLarge),
                        resId = R.drawable.info_white_bg,
                        color = Bit24Theme.currentColorSystem.textSecondary
                    )
            }
        }

    }

}


@Composable
fun BirthdayGiftContent(modifier : Modifier, score : String, onClick : () -> Unit) {
    Bit24ProClickableItem(
        onClick = onClick
    ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = proDimensions.paddingSmall)
                    .padding(start = proDimensions.paddingMedium, end = proDimensions.paddingLarge)
                , verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding is applied before size, so the icon spans iconSize plus twice
                // paddingSmall; with 24 and 4 that is 32 across.
                Bit24ProIcon(modifier = Modifier.padding(proDimensions.paddingSmall).size(proDimensions.iconSize), resId = R.drawable.ic_back, color = Bit24Theme.currentColorSystem.iconDefault)
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(proDimensions.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label's weight fills the inner row's space left by the score, so the
                    // score stays at the end and keeps its full width, for example a score of 120
                    // shown as +120.
                    Bit24ProText(
                        modifier = Modifier.weight(1f),
                        textRes = R.string.xScoreYourBirthdayGift,
                        textStyle = proTypography.bodyMedium
                    )
                    // The score keeps its sign in front, also in right-to-left layouts
                    Bit24ProText(
                        text = "+$score",
                        textStyle = proTypography.titleMedium.copy(textDirection = TextDirection.Ltr),
                    )
                }
                // Keeps a paddingSmall gap between the label and score group and the birthday
                // image.
                Spacer(modifier = Modifier.width(proDimensions.paddingSmall))
                Bit24ProImage(
                    modifier = Modifier.size(proDimensions.iconSize),
                    resId = R.drawable.club_birthday1
                )
            }
    }

}
