/*
 * Renders the magic box section of the mission tab in Compose. MagicBoxSection animates between
 * the section's view states and hands each one, with the full state and callbacks, to
 * MagicBoxSectionContent. MagicBoxLoadedContent draws the title and description; for a logged-in
 * user it adds a completion row and a countdown, then a right-to-left row of steps. The countdown
 * is started through onStartCountDownTimer when a remaining time appears. MagicBoxSteps picks one
 * clickable step: the state's current step for a logged-in user, or the first step for a guest.
 */
package com.cytario.club.presentation.tab.mission.magicBox

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.mission.MagicBoxSectionState
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Reads finalStep, remainingTime and currentStep from state. The only side effect is the countdown
 * launch, which is handed back to the caller.
 */
@Composable
internal fun MagicBoxLoadedContent(
    modifier: Modifier = Modifier,
    state: MagicBoxSectionState,
    onStartCountDownTimer: (TimeData) -> Unit,
    onLoginClicked: () -> Unit,
    onStepClick: () -> Unit,
    isLoggedIn: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column is pinned to the end edge even though the outer column aligns its
        // children to the start.
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = currentProDimensions.sectionPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            plainText(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(PaddingValues(horizontal = currentProDimensions.textPadding)),
                text = stringResource(R.string.magic_box_section_title),
                textStyle = currentTypography.title,
            )
            Spacer(Modifier.height(currentProDimensions.itemSpacing))
            plainText(
                modifier = Modifier.padding(PaddingValues(horizontal = currentProDimensions.textPadding)),
                text = stringResource(R.string.magic_box_section_description),
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            Spacer(Modifier.height(currentProDimensions.sectionSpacing))

            // Guests get only the title, the description and the steps, so no countdown is ever
            // started for them.
            if (isLoggedIn) {
                val allScoreObtained = state.finalStep
                val timeData = state.remainingTime
                // This check is separate from the countdown below, so when finalStep is true and
                // remainingTime is non-null, both rows appear.
                if (allScoreObtained) {
                    // All score obtained
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.rowSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        plainText(
                            text = stringResource(R.string.club_magic_box_all_score_obtained),
                            textStyle = currentTypography.highlight,
                            color = Bit24Theme.currentColorSystem.success,
                        )
                        renderImage(
                            resId = R.drawable.green_tick,
                            modifier = Modifier.size(currentProDimensions.sectionPadding)
                        )
                    }
                }
                // The effect is keyed on whether a time exists, not on the time itself, so ticking
                // values do not relaunch it. Going from 01:00:05 to 01:00:04 keeps the key true
                // with no restart. Going from null to 00:10:00 flips it and launches once; the
                // effect also launches once on entry when a time is already there.
                val hasTime = timeData != null
                // Restarts the countdown whenever a remaining time appears or disappears
                LaunchedEffect(key1 = hasTime) {
                    // The time is read from state when the effect runs, not from the timeData
                    // captured at composition, and nothing happens if it is null by then.
                    state.remainingTime?.let {
                        onStartCountDownTimer(it)
                    }
                }
                timeData?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = currentProDimensions.rowSpacing,
                            alignment = Alignment.End
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        plainText(
                            text = stringResource(R.string.club_magic_box_section_until_next_score),
                            textStyle = currentTypography.body,
                            color = Bit24Theme.currentColorSystem.textSecondary
                        )
                        // The format string gets hours, minutes and seconds in that order, so its
                        // placeholders must follow the same order.
                        plainText(
                            text = stringResource(
                                R.string.time_format,
                                timeData.hours, timeData.minutes, timeData.seconds
                            )
                        )
                    }
                }
            }
        }

        // Right-to-left direction makes the steps row place index 0 at the right edge, and each
        // later step to its left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MagicBoxSteps(
                state = state,
                isLoggedIn = isLoggedIn,
                onLoginClicked = onLoginClicked,
                onStepClick = onStepClick
            )
        }
    }
}

/**
 * The content lambda receives the animated viewState, which during a transition can be the
 * outgoing one. That is why the lambda's parameter is passed on, not
 * magicBoxSectionState.viewState. The state object passed alongside is always the current one.
 */
@Composable
fun MagicBoxSection(
    magicBoxSectionState: MagicBoxSectionState,
    onStartCountDownTimer: (timeData: TimeData) -> Unit,
    onLoginClicked: () -> Unit,
    onStepClick: () -> Unit,
    isLoggedIn: Boolean,
    onRetryMagicBoxSection: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        AnimatedContent(
            targetState = magicBoxSectionState.viewState,
            label = "magic_box_content",
        ) { viewState ->
            MagicBoxSectionContent(
                viewState = viewState,
                magicBoxSectionState = magicBoxSectionState,
                onStartCountDownTimer = onStartCountDownTimer,
                onLoginClicked = onLoginClicked,
                onStepClick = onStepClick,
                isLoggedIn = isLoggedIn,
                onRetryMagicBoxSection = onRetryMagicBoxSection
            )
        }
    }
}

/**
 * The box's steps in a row (lost, written from its caller and the step's pieces): each step's
 * state over its score; the current step is clicked to take its score, or by a guest to log in.
 */
@Composable
private fun MagicBoxSteps(
    state: MagicBoxSectionState,
    isLoggedIn: Boolean,
    onLoginClicked: () -> Unit,
    onStepClick: () -> Unit,
) {
    // Guests are always treated as being on step 0, so only the first step reacts, and it leads to
    // login.
    val current = if (isLoggedIn) state.currentStep.value else 0
    Row(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.sectionPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        state.stepsScore.forEachIndexed { index, score ->
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // At most one step is enabled. For example, logged in with currentStep 2 and
                // finalStep false, only index 2 is clickable. With finalStep true, none is. For a
                // guest, index 0 is clickable and calls onLoginClicked.
                ClickableItem(
                    enabled = index == current && !(isLoggedIn && state.finalStep),
                    onClick = if (isLoggedIn) onStepClick else onLoginClicked,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) { MagicBoxRowItem(state, index, isLoggedIn) }
                }
                // Any score that is not an Int, null included, is shown as 0.
                MagicBoxScoreColumn(state, score as? Int ?: 0, index)
            }
        }
    }
}
