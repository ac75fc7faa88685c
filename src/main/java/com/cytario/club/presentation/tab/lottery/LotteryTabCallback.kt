/*
 * Runs one lottery-tab view model operation chosen by an integer selector, so one no-argument
 * function object can serve as many different callbacks. Selectors 0 to 7 forward a UI action
 * through onAction and return Unit. Selectors 8 and 9 build a new success state with the
 * get-chance button set to loading or content, and return it without applying it. Any other
 * selector marks the current lottery as ended through updateUiModel.
 */
package com.cytario.club.presentation.tab.lottery

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus

// Shared callback body for the lottery tab; the selector picks what it does.
class LotteryTabCallback(
    val viewModel: LotteryTabViewModel,
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> viewModel.onAction(LotteryTabUiActions.OnRefresh)
            1 -> viewModel.onAction(LotteryTabUiActions.OnIncreaseChanceClicked)
            2 -> viewModel.onAction(LotteryTabUiActions.OnDecreaseChanceClicked)
            3 -> viewModel.onAction(LotteryTabUiActions.OnGetChanceSubmitted)
            4 -> viewModel.onAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet)
            // Selectors 5 and 6 send the same no-chance dismiss action, and 4 and 7 both send the
            // get-chance dismiss action.
            5 -> viewModel.onAction(LotteryTabUiActions.OnDismissNoChangeBottomSheet)
            6 -> viewModel.onAction(LotteryTabUiActions.OnDismissNoChangeBottomSheet)
            7 -> viewModel.onAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet)
            // If the current state holds no data, the safe call yields null, so this returns
            // Success wrapping null.
            8 -> return StickyState.Success(
                viewModel.currentState().dataOrNull()?.copy(getChanceButtonViewState = ViewState.Loading)
            )
            9 -> return StickyState.Success(
                viewModel.currentState().dataOrNull()?.copy(getChanceButtonViewState = ViewState.Content)
            )
            else -> viewModel.updateUiModel(
                viewModel.currentState().dataOrNull()?.copy(
                    lotteryData = viewModel.currentState().dataOrNull()?.lotteryData?.copy(lotteryStatus = LotteryStatus.ENDED)
                )
            )
        }
        return Unit
    }
}
