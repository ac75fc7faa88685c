/*
 * Draws one step of a magic box progress row, and the centred title of a tappable magic box area.
 * MagicBoxRowItem compares its index with the current step. Earlier steps get a tick, the current
 * step gets a prompt chosen by login state and score status, and later steps get a day label with
 * a pin icon. It is an extension on RowScope because its loading branch uses weight and align from
 * that scope. MagicBoxClickableContent lays out its title and optional trailing content in a
 * centred row, followed by bottom spacing.
 */
package com.cytario.club.presentation.tab.mission.magicBox

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.club.presentation.tab.mission.MagicBoxSectionState
import com.cytario.club.presentation.tab.mission.ScoreStatus
import com.cytario.club.presentation.tab.mission.Step
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun RowScope.MagicBoxRowItem(state: MagicBoxSectionState, index: Int, isLoggedIn: Boolean) {
    // When logged out, the section's own step is ignored and step 0 is treated as current. So
    // index 0 shows the login prompt and every other index shows its day label.
    val step = if (isLoggedIn) state.currentStep else Step(0, ScoreStatus.Consumable)
    val activeIndex = step.value
    val status = step.scoreStatus

    // With activeIndex 2, indices 0 and 1 get ticks, index 2 gets the action prompt, and index 3
    // onward gets the day label.
    if (index < activeIndex) {
        renderImage(drawable = R.drawable.green_tick)
    } else if (index == activeIndex) {
        if (!isLoggedIn) {
            plainText(
                text = stringResource(R.string.loginOrRegister),
                textStyle = currentTypography.action,
                color = Bit24Theme.currentColorSystem.action
            )
        } else {
            // Branches on the status's position in ScoreStatus rather than on named constants, so
            // reordering that enum changes which branch each status takes.
            when (status.ordinal) {
                0 -> {
                    plainText(
                        text = stringResource(
                            if (activeIndex == state.stepsScore.size - 1) {
                                R.string.club_magic_box_open_final_box
                            } else {
                                R.string.getScore
                            }
                        ),
                        textStyle = currentTypography.action,
                        color = Bit24Theme.currentColorSystem.action
                    )
                }

                1 -> {

                    // Day numbers are one-based, so index 0 reads as day 1.
                    plainText(
                        text = stringResource(R.string.number_day, index + 1),
                        textStyle = currentTypography.caption,
                        color = Bit24Theme.currentColorSystem.dayText
                    )
                    Bit24ProIcon(
                        modifier = Modifier.size(
                            currentProDimensions.itemSpacing
                        ),
                        id = R.drawable.pin_code,
                        color = Bit24Theme.currentColorSystem.pinIcon
                    )

                }

                2 -> {
                    // The two equal-weight spacers split the leftover row width, which centres the
                    // loader horizontally, while align centres it vertically.
                    Spacer(Modifier.weight(1f))
                    Bit24ProLoading(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        width = currentProDimensions.verticalPadding,
                        color = Bit24Theme.currentColorSystem.loading
                    )
                    Spacer(Modifier.weight(1f))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    } else {
        // Uses the same day label and pin icon as the ordinal 1 branch, here for steps after the
        // current one.
        plainText(
            text = stringResource(R.string.number_day, index + 1),
            textStyle = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.dayText
        )
        Bit24ProIcon(
            modifier = Modifier.size(
                currentProDimensions.itemSpacing
            ),
            id = R.drawable.pin_code,
            color = Bit24Theme.currentColorSystem.pinIcon
        )
    }
}

@Composable
internal fun BoxScope.MagicBoxClickableContent(
    titleRes: Int,
    isEnabled: Boolean,
    trailing: (@Composable () -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.itemSpacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without trailing content, the text spans the full width and its centre alignment
            // centres it. With trailing content, the text wraps its own width and the row's
            // centred arrangement centres the text and trailing content together.
            plainText(
                modifier = if (trailing == null) Modifier.fillMaxWidth() else Modifier,
                text = stringResource(titleRes),
                textStyle = currentTypography.label,
                color = if (isEnabled) {
                    Bit24Theme.currentColorSystem.textPrimary
                } else {
                    Bit24Theme.currentColorSystem.textSecondary
                },
                textAlign = TextAlign.Center
            )
            // The small gap is added only when there is trailing content to separate from the
            // title.
            if (trailing != null) {
                Spacer(Modifier.width(currentProDimensions.smallSpacing))
                trailing()
            }
        }
        Spacer(Modifier.height(currentProDimensions.bottomSpacing))
    }
}
