/*
 * Renders a margin loan summary from preformatted strings: a maximum-loan amount and an
 * active-loan amount, each with a ring-shaped indicator dot, then a percentage derived from
 * fraction. The Loading and Content states share one layout, and Loading only adds a shimmer
 * placeholder over it. Every other ViewState replaces the whole summary with a centered retry
 * button that calls onRetry. The section keeps no state of its own, so whatever the caller passes
 * in is what gets drawn.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.Bit24StyledText
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.modifierIf
import com.cytario.core.ui.component.ext.shimmerPlaceholder
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

import kotlin.math.roundToInt

/**
 * Amounts are shown exactly as passed and are joined to quoteCoin with one space. fraction is a
 * ratio, shown as a rounded percentage, so 0.456 shows "46%" and 1.2 shows "120%". roundToInt
 * throws IllegalArgumentException for NaN, so a NaN fraction fails while composing.
 */
@Composable
fun marginActiveLoanSection(
    modifier: Modifier = Modifier,
    userActiveLoanValue: String,
    userMaxMarginLoanValue: String,
    quoteCoin: String,
    fraction: Float,
    viewState: ViewState,
    onRetry: () -> Unit
) {
    // Loading and Content go through the same branch, so the placeholder has the same shape and
    // size as the final content and the layout does not change when data arrives.
    when (viewState) {
        ViewState.Loading, ViewState.Content -> {
            Column(
                modifier = modifier.fillMaxWidth()
                    .padding(
                        horizontal = currentProDimensions.horizontalPadding
                    )
                    .modifierIf(viewState == ViewState.Loading) {
                        shimmerPlaceholder()
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) on both inner rows gives each amount half of the outer row's
                    // width. End arrangement then pushes the text column and its dot to the end
                    // edge of that half.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .weight(1f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Alignment.End lines up the label and the amount below it at their end
                        // edges, even when they have different widths.
                        Column(
                            horizontalAlignment = Alignment.End
                        ) {
                            Bit24StyledText(
                                text = stringResource(
                                    R.string.margin_max_loan_amount
                                ),
                                textStyle = currentTypography.label,
                                textColor = Bit24Theme.colorSystem.secondaryText
                            )
                            Spacer(Modifier.height(currentProDimensions.textSpacing))
                            // For example, "1,250" with quoteCoin "USDT" gives "1,250 USDT".
                            // Forcing Ltr text direction keeps the number before the coin in a
                            // right-to-left locale.
                            Bit24StyledText(
                                text = "$userMaxMarginLoanValue $quoteCoin",
                                textStyle = currentTypography.value.copy(textDirection = TextDirection.Ltr)
                            )
                        }
                        // The maximum-loan dot uses inactiveIndicator for both the ring and the
                        // core, so it draws as one solid inactive circle. The padding between the
                        // two clips sets how thick the ring is.
                        Spacer(Modifier.width(currentProDimensions.itemSpacing))
                        // Indicator dot: a ring around a filled circle
                        Box(
                            modifier = Modifier.padding(currentProDimensions.dotPadding)
                                .size(currentProDimensions.dotSize)
                                .clip(CircleShape)
                                .background(Bit24Theme.colorSystem.inactiveIndicator)
                                .padding(currentProDimensions.dotRingWidth)
                                .clip(CircleShape)
                                .background(Bit24Theme.colorSystem.inactiveIndicator)
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .weight(1f),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Column(
                            horizontalAlignment = Alignment.End
                        ) {
                            // The tooltip comes before the label in this row, so it sits at the
                            // start side of the active-loans label.
                            Row {
                                // The explanatory string is passed as the tooltip's content
                                // lambda, not drawn inline.
                                Bit24ProInfoTooltip {
                                    Bit24StyledText(
                                        text = stringResource(
                                            R.string.margin_active_loans_info
                                        ),
                                        textStyle = currentTypography.label
                                    )
                                }

                                Bit24StyledText(
                                    text = stringResource(
                                        R.string.margin_active_loans
                                    ),
                                    textStyle = currentTypography.label,
                                    textColor = Bit24Theme.colorSystem.secondaryText
                                )
                            }
                            Spacer(Modifier.height(currentProDimensions.textSpacing))
                            // Same formatting as the maximum amount: value, a space, then the
                            // coin, with forced Ltr direction.
                            Bit24StyledText(
                                text = "$userActiveLoanValue $quoteCoin",
                                textStyle = currentTypography.value.copy(textDirection = TextDirection.Ltr)
                            )
                        }
                        Spacer(Modifier.width(currentProDimensions.itemSpacing))
                        // Only this dot has an activeIndicator core inside an inactive ring, which
                        // sets the active-loan amount apart from the maximum.
                        Box(
                            modifier = Modifier.padding(currentProDimensions.dotPadding)
                                .size(currentProDimensions.dotSize)
                                .clip(CircleShape)
                                .background(Bit24Theme.colorSystem.inactiveIndicator)
                                .padding(currentProDimensions.dotRingWidth)
                                .clip(CircleShape)
                                .background(Bit24Theme.colorSystem.activeIndicator)
                        )
                    }
                }
                Spacer(Modifier.height(currentProDimensions.itemSpacing))
                // The percentage is composed under a right-to-left layout direction whatever the
                // surrounding direction is. For example, fraction 0.333 becomes 33.3, which rounds
                // to 33 and shows as "33%".
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Bit24StyledText(
                        text = "${(fraction * 100).roundToInt()}%",
                        textStyle = currentTypography.label
                    )
                }
            }
        }
        else -> {
            // Every ViewState other than Loading and Content ends up here, and none of the loan
            // values are shown.
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The button only calls onRetry. The caller has to move viewState back to Loading
                // or Content, because this section never leaves this branch by itself.
                ProNewButton(
                    modifier = Modifier.padding(
                        vertical = currentProDimensions.verticalPadding
                    ),
                    buttonType = ButtonType.Outline(
                        color = Bit24Theme.colorSystem.outlineBorder,
                        contentColor = Bit24Theme.colorSystem.outlineContent
                    ),
                    icon = R.drawable.ic_new_retry,
                    explainColor = Bit24Theme.colorSystem.buttonText,
                    explainRstId = R.string.tryAgain,
                    iconColor = Bit24Theme.colorSystem.buttonIcon,
                    onClick = onRetry
                )
            }
        }
    }
}
