/*
 * Draws the lottery tab's two bottom sheets and keeps each sheet's position in step with the ui
 * model. Each model field drives one sheet through a LaunchedEffect keyed on that field, so
 * changing noChanceBottomSheetState or getChanceBottomSheetState reruns the matching sync
 * function, which expands or collapses the sheet. User input flows back to the view model as
 * LotteryTabUiActions, which can then change those same fields and close the loop. Nothing is
 * composed while the model is null.
 */
package com.cytario.club.presentation.tab.lottery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.lottery.component.GetLotteryChanceSheetContent
import com.cytario.club.presentation.tab.lottery.component.NoChanceSheetContent
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.BottomSheetState

/**
 * Composes the no-chance sheet on primarySheetState and the get-chance sheet on
 * secondarySheetState, and forwards their buttons to viewModel and onTabSelected.
 */
@Composable
fun LotteryTabBottomSheets(
    model: LotteryTabUiModel?,
    primarySheetState: BottomSheetState,
    secondarySheetState: BottomSheetState,
    viewModel: LotteryTabViewModel,
    onTabSelected: (ClubTab) -> Unit
                          ) {
    // With a null model, no effect runs and neither sheet is composed, so both sheet states keep
    // whatever position they last had.
    model?.let {
        // Keyed on the target value, the effect reruns only when that value changes; recomposing
        // with an unchanged value does not issue expand or collapse again.
        LaunchedEffect(model.noChanceBottomSheetState) {
            // The call runs in the effect's coroutine, so a new key value cancels an animation
            // still in progress and starts the new target.
            syncNoChanceSheet(model, primarySheetState)
        }

        // Same pattern for the get-chance sheet, driven only by getChanceBottomSheetState and
        // bound to the separate secondary state, so the two sheets move independently.
        LaunchedEffect(model.getChanceBottomSheetState) {
            syncChanceSheet(model, secondarySheetState)
        }

        // The sheet's own dismiss callback reports OnDismissNoChangeBottomSheet, letting the
        // model's value follow a sheet the user closed.
        Bit24ProBottomSheet(
            sheetState = primarySheetState,
            onDismiss = { viewModel.sendAction(LotteryTabUiActions.OnDismissNoChangeBottomSheet) },
        ) {
            // As LotteryScreenContent's first case: the score a chance needs; the missions button
            // closes the sheet and opens the missions tab (LotteryTabNoChangeDismissAction).
            NoChanceSheetContent(
                chanceScore = model.lotteryData?.lotteryNeedScore.orPlaceholder("-"),
                onNavigateToMissionsTabClicked = {
                    viewModel.dispatch(LotteryTabUiActions.OnDismissNoChangeBottomSheet)
                    onTabSelected(ClubTab.Missions)
                },
                onDismiss = { viewModel.sendAction(LotteryTabUiActions.OnDismissNoChangeBottomSheet) }
                                )
        }

        // Dismissing this sheet reports OnDismissGetChangeBottomSheet, which mirrors the primary
        // sheet's dismiss handling.
        Bit24ProBottomSheet(
            sheetState = secondarySheetState,
            onDismiss = { viewModel.sendAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet) },
        ) {
           // LotteryTabChanceSheetContent in source form: the chances picked, the score a chance
           // needs, the member's score and chances, the buttons' states.
           GetLotteryChanceSheetContent(
               score = model.chance,
               chanceScore = model.lotteryData?.lotteryNeedScore.orPlaceholder("-"),
               currentScore = model.lotteryData?.userClubScore.orPlaceholder("-"),
               currentChance = model.lotteryData?.userLotteryChance.orPlaceholder("-"),
               increaseButtonViewState = model.increaseButtonViewState,
               decreaseButtonViewState = model.decreaseButtonViewState,
               getChanceButtonViewState = model.getChanceButtonViewState,
               scoreAfterGettingChance = model.scoreAfterGettingChance,
               onIncreaseClicked = { viewModel.sendAction(LotteryTabUiActions.OnIncreaseChanceClicked) },
               onDecreaseClicked = { viewModel.sendAction(LotteryTabUiActions.OnDecreaseChanceClicked) },
               onGetChanceClicked = { viewModel.sendAction(LotteryTabUiActions.OnGetChanceSubmitted) },
               onEnteredChance = { viewModel.sendAction(LotteryTabUiActions.OnChanceEntered(it)) },
               onDismiss = { viewModel.sendAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet) },
           )
        }
    }
}

/**
 * Maps the model's target value onto the primary sheet state; it must be called from a coroutine
 * because expand and collapse suspend.
 */
private suspend fun syncNoChanceSheet(uiModel: LotteryTabUiModel, clubInfoSheetState: BottomSheetState) {
                // Any value other than Expanded or Collapsed leaves the sheet where it is.
                when (uiModel.noChanceBottomSheetState) {
                    BottomSheetValue.Expanded -> clubInfoSheetState.expand()
                    BottomSheetValue.Collapsed -> clubInfoSheetState.collapse()
                    else -> Unit
                }
}

/**
 * Same mapping as syncNoChanceSheet, but it reads getChanceBottomSheetState and drives the
 * secondary sheet.
 */
private suspend fun syncChanceSheet(uiModel: LotteryTabUiModel, adSheetState: BottomSheetState) {
                when (uiModel.getChanceBottomSheetState) {
                    BottomSheetValue.Expanded -> adSheetState.expand()
                    BottomSheetValue.Collapsed -> adSheetState.collapse()
                    else -> Unit
                }
}
