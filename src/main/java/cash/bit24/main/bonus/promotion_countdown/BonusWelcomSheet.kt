/*
 * Draws the welcome bottom sheet for a granted margin bonus from a BonusCountdownUiModel and
 * reports the user's choice through two callbacks. A header image carries the close button. Below
 * it, a scrolling column shows the bonus amount, an expandable start guide and a countdown to
 * expiry, with the start button laid over its bottom edge. Closing comes from the close button or
 * from the countdown reaching its end, and both paths call onClose. GuideStep draws one numbered
 * line of the guide.
 */
package cash.bit24.main.bonus.promotion_countdown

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.bot.presentation.component.CountDown
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.proDimensions
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.formatWithGrouping

import ir.myter.bit24.R

@Composable
fun BonusWelcomeSheet(
    uiModel: BonusCountdownUiModel,
    onStartClick: () -> Unit,
    onClose: () -> Unit
) {
    // Local to this composition: the guide starts collapsed each time the sheet enters
    // composition, and plain remember does not keep the value across a configuration change.
    var expanded by remember { mutableStateOf(false) }
    val marginBonus = uiModel.marginBonus
    // A dash is passed as the placeholder for a missing amount, and for a missing coin name on the
    // next line.
    val percentageText = orPlaceholder(marginBonus?.amount?.formatWithGrouping(), "-")
    val bonus = orPlaceholder(marginBonus?.coin?.faName, "-")
    // With no bonus, the countdown receives 0 ms.
    val endDateRemain = marginBonus?.remainingTime ?: 0L
    // Clipping comes before the background, so the sheet colour is cut to the rounded top corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = proDimensions.radiusLarge, topEnd = proDimensions.radiusLarge))
            .background(Bit24Theme.currentColorSystem.sheetBackground),
        verticalArrangement = Arrangement.Top
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Box stacks its children in order: the backdrop fills the width, the gift box image
            // sits centred on it, and the close button is drawn last so it lies on top.
            renderImage(
                modifier = Modifier.fillMaxWidth(),
                res = R.drawable.bonus_bg,
                contentScale = ContentScale.FillHeight
            )
            renderImage(
                modifier = Modifier.align(Alignment.Center),
                res = R.drawable.bonus_box
            )
            Bit24ProNewIconButton(
                modifier = Modifier.padding(proDimensions.spaceMedium),
                type = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Custom(
                    proDimensions.iconButtonSize,
                    proDimensions.spaceSmall,
                    proDimensions.iconButtonIconSize
                ),
                curve = CurveType.Full,
                color = Color.Transparent,
                onClick = { onClose() }
            )
        }
        // The start button is laid over the bottom of the scrolling content.
        Box(
            modifier = Modifier
                .padding(horizontal = proDimensions.spaceLarge)
                .padding(bottom = proDimensions.spaceLarge),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Scrolls on its own while the start button stays fixed at the bottom of the
            // surrounding box.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                plainText(
                    text = stringResource(R.string.welcomeToBit24),
                    style = currentTypography.titleSmall,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
                Spacer(modifier = Modifier.height(proDimensions.spaceXSmall))
                // The amount and coin name are joined with a space into one argument of the
                // formatted string.
                plainText(
                    text = stringResource(R.string.bonus_allocated, "$percentageText ${bonus}"),
                    style = currentTypography.headlineMedium,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(proDimensions.spaceMedium))
                plainText(
                    text = stringResource(R.string.bonusDeadlineDescription),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(proDimensions.spaceMedium))
                // One click handler both flips the guide state and picks the arrow icon, so the
                // arrow points up while the guide is open.
                Bit24ProNewButton(
                    type = ButtonType.TextButton(),
                    iconRes = if (expanded) R.drawable.ic_text_arrow_up else R.drawable.ic_text_arrow_down,
                    iconColor = Bit24Theme.currentColorSystem.iconDefault,
                    text = stringResource(R.string.whereShouldIStart),
                    textStyle = currentTypography.labelMedium,
                    textColor = Bit24Theme.currentColorSystem.primary,
                    onClick = { expanded = !expanded }
                )
                Spacer(modifier = Modifier.height(proDimensions.spaceMedium))
                // The framed guide is composed only while expanded, so collapsing removes it from
                // the layout instead of hiding it.
                if (expanded) {
                    Column(
                        modifier = Modifier
                            .border(
                                proDimensions.borderWidth,
                                Bit24Theme.currentColorSystem.border,
                                RoundedCornerShape(proDimensions.spaceSmall)
                            )
                            .padding(proDimensions.spaceSmall),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Step numbers are passed as text and shown in GuideStep's round badge.
                        GuideStep("1", stringResource(R.string.bonusGuideStep1))
                        Spacer(modifier = Modifier.height(proDimensions.spaceSmall))
                        GuideStep("2", stringResource(R.string.bonusGuideStep2))
                        Spacer(modifier = Modifier.height(proDimensions.spaceSmall))
                        GuideStep("3", stringResource(R.string.bonusGuideStep3))

                        // An icon-sized gap sets the fourth line apart from the three numbered
                        // steps.
                        Spacer(modifier = Modifier.height(proDimensions.iconSize))
                        // The text takes all the width left over by its weight, so the info icon
                        // keeps its fixed size at the row's end.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            plainText(
                                text = stringResource(R.string.bonusGuideStep4),
                                style = currentTypography.titleSmall,
                                color = Bit24Theme.currentColorSystem.textPrimary,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.weight(1f)
                            )
                            Spacer(modifier = Modifier.width(proDimensions.spaceMedium))
                            renderImage(
                                modifier = Modifier
                                    .padding(proDimensions.spaceXSmall)
                                    .size(proDimensions.iconSize),
                                res = R.drawable.ic_circle_info
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(proDimensions.spaceLarge))
                plainText(
                    text = stringResource(R.string.tillBonusExpire),
                    style = currentTypography.titleSmall,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(proDimensions.spaceXSmall))
                // The sheet closes itself when the remaining time runs out, through the same
                // onClose the close button uses.
                CountDown(
                    timeInMilisecond = endDateRemain,
                    toTehran = false,
                    onTimeEnded = {
                        onClose()
                    }
                )
                // The large bottom gap lets the countdown scroll clear of the start button laid
                // over the column's bottom.
                Spacer(modifier = Modifier.height(proDimensions.spaceHuge))
            }
            // Drawn after the column inside the bottom-centred box, so it sits on top of the
            // scrolling content.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                textRes = R.string.startMarginTrade,
                onClick = {
                    onStartClick()
                }
            )
        }

    }
}

/**
 * Draws one guide line: the text, weighted to fill the row, followed by a round number badge that
 * keeps a fixed size whatever the text length.
 */
@Composable
fun GuideStep(number: String, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        plainText(
            text = text,
            style = currentTypography.bodyMedium,
            color = Bit24Theme.currentColorSystem.textPrimary,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(proDimensions.spaceMedium))
        // The badge is a spaceLarge square clipped to a circle before its background is drawn, so
        // the fill is round and the centred number sits inside it.
        plainText(
            modifier = Modifier
                .size(proDimensions.spaceLarge)
                .clip(CircleShape)
                .background(Bit24Theme.currentColorSystem.primaryContainer),
            text = number,
            style = currentTypography.titleSmall,
            color = Bit24Theme.currentColorSystem.primary,
            textAlign = TextAlign.Center,
        )
    }
}
