/*
 * Draws the club block of the profile and picks its layout from a ViewState, animating between
 * layouts as the state changes. In the Content layout, a banner image, a caption and two
 * ClubInfoRow entries show userChance and userScore side by side at equal width. The only action
 * leaves through onGetClubInfoClicked from the Empty layout, and the section keeps no state of its
 * own.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Club section of the profile. Callers choose which layout appears through viewState: a shimmer
 * while loading, the score card for content, nothing for a failure, and a subscribe button when
 * empty.
 */
@Composable
fun ClubInfoSection(
    modifier: Modifier = Modifier,
    viewState: ViewState,
    userChance: String,
    userScore: String,
    onGetClubInfoClicked: () -> Unit
) {
    // Padding, full size and the rounded clip sit on the AnimatedContent itself, so every state,
    // and the transition between two of them, is cut to the same rounded frame.
    AnimatedContent(
        modifier = modifier
            .padding(
                horizontal = currentProDimensions.screenPadding,
                vertical = currentProDimensions.sectionPadding
            )
            .fillMaxSize()
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius)),
        targetState = viewState,
        label = "profile:ClubSection"
    ) { targetState ->
        when (targetState) {
            ViewState.Loading -> {
                // The loading placeholder is an empty box filled by shimmerBrush and clipped again
                // to the corner radius, so it matches the shape of the card it stands in for.
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                        .shimmerBrush(),
                )
            }

            ViewState.Content -> {
                // The card background is a vertical gradient from clubGradientStart at the top to
                // clubGradientEnd composited over clubGradientStart at the bottom. For example, if
                // the end color is half transparent and the start is opaque, the bottom becomes an
                // opaque halfway blend instead of letting the layer underneath show.
                // animateContentSize with a low-stiffness spring then makes any change in the
                // card's size grow or shrink gradually instead of jumping.
                Box(
                    modifier = modifier
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = *arrayOf(
                                    0.0f to Bit24Theme.currentColorSystem.clubGradientStart,
                                    1f to Bit24Theme.currentColorSystem.clubGradientEnd.compositeOver(Bit24Theme.currentColorSystem.clubGradientStart),
                                )
                            ),
                            shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                        )
                        .border(
                            width = currentProDimensions.borderWidth,
                            shape = RoundedCornerShape(currentProDimensions.cornerRadius),
                            color = Bit24Theme.currentColorSystem.border
                        )
                        .animateContentSize(spring(stiffness = Spring.StiffnessLow)),
                )
                {

                    // The column is centered in the card and separates the image, caption, value
                    // row and bottom spacer by contentSpacing.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(currentProDimensions.contentSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        renderImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(currentProDimensions.cornerRadius)),
                            res = R.drawable.shape_club_info,
                        )

                        plainText(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.clubSubscribeInfoText),
                            style = currentTypography.caption,
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            textAlign = TextAlign.Center
                        )

                        // The row holds two ClubInfoRow columns of weight 1 around a fixed spacer,
                        // so both values get equal halves of the width left after the side padding
                        // and the gap.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(
                                    horizontal = currentProDimensions.screenPadding
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ClubInfoRow(
                                iconRes = R.drawable.ic_club_chance,
                                labelRes = R.string.chatRoomRemainingLabel,
                                value = userChance
                            )
                            // The gap between the two columns reuses cornerRadius as its width.
                            Spacer(
                                modifier = Modifier
                                    .width(currentProDimensions.cornerRadius)
                            )
                            ClubInfoRow(
                                iconRes = R.drawable.ic_club_score,
                                labelRes = R.string.clubUserScoreLabel,
                                value = userScore
                            )
                        }

                        // The trailing spacer adds bottomSpacing under the value row, on top of
                        // the contentSpacing the column already places before it.
                        Spacer(
                            modifier = Modifier
                                .height(currentProDimensions.bottomSpacing)
                        )
                    }

                }
            }

            // Failed and Disabled both compose nothing, so the section animates out to an empty
            // frame that still takes the padding and full size set above.
            ViewState.Failed, ViewState.Disabled -> {
            }

            // When empty, the section is a single full-size primary button. Tapping it calls
            // onGetClubInfoClicked, which lets the caller load or expand the club info.
            ViewState.Empty -> {
                Bit24ProNewButton(
                    modifier = Modifier
                        .fillMaxSize(),
                    size = ButtonSize.Large,
                    text = stringResource(R.string.clubSubscribeLabel),
                    textColor = Bit24Theme.currentColorSystem.accent,
                    onClick = { onGetClubInfoClicked.invoke() }
                )
            }
        }

    }

}

/**
 * Draws one labelled value as an icon above a single text line. Being a RowScope extension lets it
 * call weight, so it can only be placed directly in a Row, where every instance takes an equal
 * share because each uses weight 1 after the caller's modifier.
 */
@Composable
fun RowScope.ClubInfoRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    labelRes: Int,
    value: String
) {

    Column(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.smallSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderImage(
            modifier = Modifier.size(currentProDimensions.largeSpacing),
            res = iconRes
        )

        // The label string and the value are joined with a single space into one text, with the
        // value first passed through formatWithGrouping, so the order and spacing are fixed here
        // rather than in the string resource.
        plainText(
            text = "${stringResource(labelRes)} ${value.formatWithGrouping()}",
            style = currentTypography.caption,
        )
    }
}
