/*
 * Draws the club score card from a nullable UserScoreAssets and a ViewState, sending clicks back
 * through the two callbacks it is given. The card keeps a rounded clip, background, border and
 * padding in every state. Content and Loading share one layout: a convert-to-gift button, the
 * token label with its symbol and logo, then a row with the mission count and the token balance.
 * Every other state shows only a centred retry button. Each read of assets uses a safe call, so a
 * null assets reaches orPlaceholder or unboxOrZero instead of throwing.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.modifierIf
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import ir.myter.bit24.R

/**
 * Holds no state of its own. Whatever the caller passes in state decides which branch draws, so
 * the caller must set ViewState again for the card to switch between the data view and the retry
 * view.
 */
@Composable
fun ClubUserScoreAssetsSection(
    modifier: Modifier,
    state: ViewState,
    assets: UserScoreAssets?,
    onClickConvertToGift: () -> Unit,
    onRetry: () -> Unit,
) {
    // Order in the chain matters. Clip comes before background, so the fill follows the rounded
    // corners. The background and the shimmer, which modifierIf adds only for Loading, come before
    // padding, so they cover the whole card and not just the inset content.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(currentProDimensions().spacingMedium))
            .background(currentColorSystem().bgNeutralA)
            .border(width = currentProDimensions().borderWidth, color = currentColorSystem().outlineDisabled)
            .modifierIf(state == ViewState.Loading) { shimmerBrush() }
            .padding(currentProDimensions().spacingMedium),
        verticalArrangement = Arrangement.Top,
    ) {
        // Loading goes through the Content branch on purpose, so the full layout, with its
        // fallback text, shows under the shimmer while assets may still be null. Any other
        // ViewState value falls through to the retry branch.
        when (state) {
            ViewState.Content, ViewState.Loading -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = CenterVertically
                ) {
                    Bit24ProNewButton(
                        type = ButtonType.TextButton(currentColorSystem().bgNeutralA),
                        iconRes = R.drawable.arrow_left,
                        iconTint = currentColorSystem().iconBrand,
                        text = stringResource(R.string.convert_to_gift),
                        textStyle = currentTypography().button2,
                        textColor = currentColorSystem().textBrand,
                        onClick = { onClickConvertToGift() },
                    )

                    // A weight of 1f takes up all the spare width in the row. This keeps the
                    // button at the start and pushes the token label and logo to the far end.
                    Spacer(modifier = Modifier.weight(1f))

                    // The token label is built as "<club token string> (<symbol>)". For example,
                    // the symbol "X" gives "<club token string> (X)". The fallback "-" goes to
                    // orPlaceholder for when the symbol is missing.
                    StyledText(
                        text = "${stringResource(R.string.bit24_club_token)} (${
                            assets?.symbol.orPlaceholder("-")
                        })",
                        style = currentTypography().subtitle3
                    )

                    Spacer(modifier = Modifier.width(currentProDimensions().iconSpacing))

                    Bit24ProImage(
                        modifier = Modifier.size(
                            currentProDimensions().spacingXXLarge
                        ),
                        resId = R.drawable.bct_coin_logo,
                    )
                }

                Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

                // With Arrangement.End and no weighted spacer, the count, divider and balance sit
                // together against the end edge of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = CenterVertically
                ) {
                    StyledText(
                        text = "${stringResource(R.string.available_missions_count)} ${
                            assets?.availableMissionsCount.unboxOrZero()
                        }",
                        style = currentTypography().body3
                    )

                    Spacer(modifier = Modifier.width(currentProDimensions().textSpacing))

                    // A vertical divider given only a height inside the horizontal row serves as
                    // a short separator between the two figures.
                    VerticalDivider(
                        modifier = Modifier.height(currentProDimensions().textSpacing),
                        color = currentColorSystem().bgNeutralD
                    )

                    Spacer(modifier = Modifier.width(currentProDimensions().textSpacing))

                    // The balance text joins the label, userScore and symbol with spaces. For
                    // example, a userScore of 120 and the symbol "X" give "<balance label> 120 X".
                    // The symbol is read again here, so both texts show the same value.
                    StyledText(
                        text = "${stringResource(R.string.bit24_club_token_balance)} ${
                            assets?.userScore.unboxOrZero()
                        } ${
                            assets?.symbol.orPlaceholder("-")
                        }",
                        style = currentTypography().body3
                    )
                }
            }

            else -> {
                // The Box fills the width and centres the retry button. onRetry is passed straight
                // through, so each tap calls it once.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Bit24ProNewButton(
                        modifier = Modifier.padding(vertical = currentProDimensions().textSpacing),
                        type = ButtonType.Outline(
                            bgColor = currentColorSystem().bgNeutralA,
                            borderColor = currentColorSystem().outlineBrand
                        ),
                        iconRes = R.drawable.ic_new_retry,
                        iconTint = currentColorSystem().iconBrand,
                        textRes = R.string.tryAgain,
                        textColor = currentColorSystem().textBrand,
                        onClick = onRetry,
                    )
                }
            }
        }
    }
}
