/*
 * Builds one of four result handlers for the lottery tab, chosen by the integer t. Each handler
 * takes an untyped value and casts it to the type its case expects, so a wrong input throws
 * ClassCastException. Cases 0 and 1 only send actions and return Unit. Case 2 and the else case
 * return a StickyState.Success holding a copy of the current ui model.
 */
package com.cytario.club.presentation.tab.lottery

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.LotteryData
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

fun LotteryTabCallback2(
    viewModel: LotteryTabViewModel,
    t: Int
): (Any?) -> Any? = when(t) {
    // For t = 0, the input must be the entered chance text.
    0 -> {{
        val chance = it as String
        viewModel.sendAction(LotteryTabUiActions.OnChanceEntered(chance))
        Unit
    }}
    1 -> {{
        it as DataResult.Success<*>
        // neededScore is null when no model or lottery data is loaded yet, and that null is passed
        // on unchanged.
        val uiModel = viewModel.uiState().getUiModel()
        val neededScore = uiModel?.lotteryData?.neededScore
        viewModel.sendAction(LotteryTabUiActions.OnCalculateMaxChanceToEarn(neededScore = neededScore))
        Unit
    }}
    2 -> {{ it: Any? ->
        it as DataResult.Success<*>
        val lotteryOffer = (it.data as LotteryData?)
        val time = lotteryOffer?.content?.time
        // Only a non-blank time is forwarded; toLong throws on text that is not a whole number.
        if (time.isNonBlankText()) {
            viewModel.sendAction(
                LotteryTabUiActions.OnObserveActiveLotteryTime(time?.toLong() ?: 0L)
            )
        }
        val uiModel = viewModel.uiState().getUiModel()
        // If there is no current model, the returned state carries a null uiModel.
        val stickyUiModel = uiModel?.copy(lotteryData = lotteryOffer)
        StickyState.Success(uiModel = stickyUiModel)
    }}
    else -> {{
        val message = (it as DataResult.Success<*>).message
            ?: R.string.lotteryChanceReceived.toString()
        viewModel.showMessage(LooseState.ShowMessage(message = message, toastType = ToastType.Success()))
        viewModel.sendAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet)
        val uiModel = viewModel.uiState().getUiModel()
        // After a successful claim, the sheet is closed and the chance count is reset to "1".
        val stickyUiModel = uiModel?.copy(chance = "1")
        StickyState.Success(uiModel = stickyUiModel)
    }}
}
