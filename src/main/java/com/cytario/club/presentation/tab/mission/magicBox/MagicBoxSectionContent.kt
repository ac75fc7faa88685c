/*
 * Chooses what the magic box section shows from its view state, and renders one row of a paged
 * lazy list. MagicBoxSectionContent hands the loaded case and its callbacks to
 * MagicBoxLoadedContent and shows a shimmering placeholder for Empty. Every other state is treated
 * as a load failure with a retry button. PagingListItem draws one item and asks for the next page
 * as the list nears its end. It also separates items with a divider or a custom slot, and appends
 * an end slot after the last item.
 */
package com.cytario.club.presentation.tab.mission.magicBox

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.club.presentation.tab.mission.MagicBoxSectionState
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun AnimatedContentScope.MagicBoxSectionContent(
    viewState: ViewState,
    magicBoxSectionState: MagicBoxSectionState,
    onStartCountDownTimer: (TimeData) -> Unit,
    onLoginClicked: () -> Unit,
    onStepClick: () -> Unit,
    isLoggedIn: Boolean,
    onRetryMagicBoxSection: () -> Unit
) {
    val state = magicBoxSectionState
    when (viewState) {
        ViewState.Content -> {
            MagicBoxLoadedContent(
                state = state,
                onStartCountDownTimer = onStartCountDownTimer,
                onLoginClicked = onLoginClicked,
                onStepClick = onStepClick,
                isLoggedIn = isLoggedIn
            )
        }

        // Empty is drawn as a shimmering placeholder block rather than as an empty-state message.
        ViewState.Empty -> {
            Box(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.horizontalPadding)
                    .padding(vertical = currentProDimensions.verticalPadding)
                    .fillMaxWidth()
                    .height(currentProDimensions.placeholderHeight)
                    .clip(
                        RoundedCornerShape(
                            currentProDimensions.smallSpacing
                        )
                    )
                    .shimmerBrush()
            )
        }

        else -> {
            // Any view state other than Content and Empty lands here, so the failure text and
            // retry button are the fallback for every remaining state.
            Column(
                modifier = Modifier
                    .heightIn(
                        min = currentProDimensions.sectionMinHeight
                    )
                    .padding(horizontal = currentProDimensions.horizontalPadding)
                    .padding(
                        vertical = currentProDimensions.verticalPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                stringResourceText(
                    modifier = Modifier.padding(horizontal = currentProDimensions.textHorizontalPadding),
                    id = R.string.club_magic_box_failure_load,
                    textStyle = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center
                )
                // The button's look is driven by state.retryBtnVS rather than by the section's
                // viewState. A click only calls onRetryMagicBoxSection and leaves any state change
                // to the caller.
                Bit24ProNewButton(
                    buttonType = ButtonType.Outline(
                        Bit24Theme.currentColorSystem.outlineBorder,
                        Bit24Theme.currentColorSystem.outlineBackground
                    ),
                    text = stringResource(R.string.tryAgain),
                    buttonSize = ButtonSize.Medium,
                    curveType = CurveType.Normal,
                    textColor = Bit24Theme.currentColorSystem.buttonText,
                    viewState = state.retryBtnVS,
                    textStyle = currentTypography.label,
                    iconColor = Bit24Theme.currentColorSystem.buttonIcon,
                    leadingIconRes = R.drawable.ic_new_retry,
                    onClick = onRetryMagicBoxSection
                )
            }
        }
    }
}

@Composable
internal fun <T : Any> LazyItemScope.PagingListItem(
    index: Int,
    state: PagingState<T>,
    onLoadMore: () -> Unit,
    itemContent: @Composable (Int, T) -> Unit,
    showDividers: Boolean,
    slot: (@Composable () -> Unit)?,
    endSlot: @Composable () -> Unit
) {
    // index must lie within items, since items[index] throws for an out-of-range index.
    val items = state.items
    val item = items[index]
    // Request the next page a few items before the end of the list (once neither loading nor at
    // its end)
    if (index == items.size - 3 && !state.isLoading && !state.endReached) {
        // This runs during composition, so it fires again whenever the item at items.size - 3
        // recomposes while both flags still allow it. With 20 items it fires when index 17 is
        // drawn; with fewer than three items no index matches.
        onLoadMore()
    }
    itemContent(index, item)
    // No separator follows the last item. A supplied slot replaces the default divider entirely,
    // and showDividers false suppresses both.
    if (index < items.lastIndex && showDividers) {
        if (slot != null) {
            slot()
        } else {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.mediumSpacing),
                color = Bit24Theme.currentColorSystem.divider
            )
        }
    }
    // For 10 items lastIndex is 9, so only the item at index 9 draws the end slot, whatever
    // showDividers is.
    if (index >= items.lastIndex) {
        endSlot()
    }
}
