/*
 * Maps a successful withdrawal-status result to a sticky success state holding a bottom-sheet UI
 * model with the status's checkout times.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus

class WithdrawStatusMapper(
    private val viewModel: HowToSettleBottomSheetViewModel,
) : (DataResult.Success<CashWithdrawalStatus>) -> StickyState.Success<HowToSettleBottomSheetUiModel> {
    override fun invoke(
        status: DataResult.Success<CashWithdrawalStatus>,
    ): StickyState.Success<HowToSettleBottomSheetUiModel> {
        // A model is built only if the current state already has one; otherwise the result is
        // Success(null). Null status data gives empty checkout times.
        val uiModel = viewModel.currentState().uiModel?.let {
            HowToSettleBottomSheetUiModel(
                checkoutTimes = (status.data as CashWithdrawalStatus?)?.checkoutTimes.orEmpty(),
            )
        }
        return StickyState.Success(uiModel)
    }
}
