/*
 * Draws a clickable promotion banner on a horizontal gradient, with content that depends on
 * whether the user is logged in. A logged-in user sees a close icon, the authorized description
 * and a CountDown built from the promotion end date, and both the icon and the CountDown callback
 * call onDismissClicked. A guest sees an arrow icon, the unauthorized description and the
 * promotion amount, and tapping the icon acts like tapping the banner. The model may be null, in
 * which case fallbacks fill in the end date and the amount.
 */
package cash.bit24.main.bonus.promotion_countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.component.CountDown
import com.cytario.core.ui.Bit24Text
import com.cytario.core.ui.Bit24TextRes
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

@Composable
fun BonusCountdownBanner(
    modifier: Modifier,
    uiModel: BonusCountdownUiModel?,
    isLoggedIn: Boolean,
    onDismissClicked: () -> Unit,
    onBannerClicked: () -> Unit,
) {
    // clickable comes before background and padding, so the whole banner area, padding included,
    // reacts to taps. The gradient runs brand, neutral, brand, so both edges share a color. The
    // padding is vertical spaceSmall, with compactSpacing at the start and horizontalPadding at
    // the end.
    Box(
        modifier =
            modifier
                .clickable { onBannerClicked() }
                .fillMaxWidth()
                .height(currentProDimensions.emptyImageSize)
                .background(
                    brush =
                        Brush.horizontalGradient(
                            colors =
                                listOf(
                                    Bit24Theme.colorSystem.bgBrandPrimaryTonal,
                                    Bit24Theme.colorSystem.bgNeutralTonal,
                                    Bit24Theme.colorSystem.bgBrandPrimaryTonal,
                                ),
                        ),
                ).padding(vertical = currentProDimensions.spaceSmall)
                .padding(
                    start = currentProDimensions.compactSpacing,
                    top = 0.dp,
                    end = currentProDimensions.horizontalPadding,
                    bottom = 0.dp,
                ),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The icon has its own click handler, so a tap on it goes here rather than to the
            // banner's handler. Padding is applied before size and clickable, so only the sized
            // icon area, not its padding, takes the tap.
            Bit24ProIcon(
                modifier =
                    Modifier
                        .padding(currentProDimensions.verticalPadding)
                        .size(currentProDimensions.horizontalPadding)
                        .clickable(
                            onClick = {
                                if (isLoggedIn) {
                                    onDismissClicked()
                                } else {
                                    onBannerClicked()
                                }
                            },
                        ),
                icon =
                if (isLoggedIn) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_arrow_left
                },
                tint =
                    if (isLoggedIn) {
                        Bit24Theme.colorSystem.iconPrimary
                    } else {
                        Bit24Theme.colorSystem.iconBrand
                    },
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts force right-to-left direction, so the caption and the value that
                // follows are laid out RTL whatever the device locale.
                Bit24TextRes(
                    textRes =
                    if (isLoggedIn) {
                        R.string.promotionCountdownAuthorizedDescription
                    } else {
                        R.string.promotionCountdownNotAuthorizedDescription
                    },
                    style = currentTypography.caption1.copy(textDirection = TextDirection.Rtl),
                    color = Bit24Theme.colorSystem.textPrimary,
                )

                if (isLoggedIn) {
                    // With no model or no expiry, 0L is passed as the end date. The trailing
                    // lambda handed to CountDown dismisses the banner.
                    CountDown(uiModel?.expiredAt?.endDate ?: 0L) {
                        onDismissClicked()
                    }
                } else {
                    // For guests, the amount is shown, falling back through orDefault with "-"
                    // when the model or its amount is null.
                    Bit24Text(
                        text = (uiModel?.amount?.amount).orDefault("-"),
                        style = currentTypography.subtitle3.copy(textDirection = TextDirection.Rtl),
                        color =
                        Bit24Theme.colorSystem.textBrand,
                    )
                }
            }
        }
    }
}
