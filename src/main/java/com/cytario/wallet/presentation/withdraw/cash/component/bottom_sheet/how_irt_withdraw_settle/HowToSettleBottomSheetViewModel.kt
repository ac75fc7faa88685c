/*
 * Loads the checkout times for the sheet and handles closing it. The view model starts with a
 * success state holding empty text, and its init block then requests the status from the use case
 * at once. On success, the mapped model replaces the state.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.GetIRTWithdrawStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HowToSettleBottomSheetViewModel @Inject constructor(
    private val getCheckoutStatusUseCase: GetIRTWithdrawStatusUseCase
) : BaseViewModel<HowToSettleBottomSheetUiModel,
        UiState<HowToSettleBottomSheetUiModel>, HowToSettleBottomSheetUiActions>(
    initialState = StickyState.Success(HowToSettleBottomSheetUiModel(checkoutTimes = ""))
) {
    /**
     * Loading in init runs the fetch once per view model instance, not on each recomposition.
     */
    init {
        sendAction(action = HowToSettleBottomSheetUiActions.GetCheckoutTimes)
    }

    override fun handleAction(action: HowToSettleBottomSheetUiActions) {
        when (action) {
            HowToSettleBottomSheetUiActions.GetCheckoutTimes -> collectFlow(
                flow = getCheckoutStatusUseCase(),
                // The status's checkout times (WithdrawStatusMapper) replace the model.
                onSuccess = { setState(WithdrawStatusMapper(this)(it)) },
                action = action,
            )

            HowToSettleBottomSheetUiActions.CloseSheet -> sendLooseState(LooseState.PopUp(false))
        }
    }
}
