/*
 * Loads a margin order's commission details and exposes them as sheet UI state. It starts in a
 * Loading state whose model has no details, and on each GetPositionCommissionsDetail action it
 * collects the use case's flow for that order id.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetPositionCommissionsDetailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PositionCommissionsDetailsSheetViewModel @Inject constructor(
    val getPositionCommissionsDetailUseCase: GetPositionCommissionsDetailUseCase
) : BaseViewModel<CommissionDetailSheetUiModel, UiState<CommissionDetailSheetUiModel>, CommissionDetailSheetUiAction>(
    StickyState.Loading(
        CommissionDetailSheetUiModel(null)
    )
) {
    override fun handleAction(action: CommissionDetailSheetUiAction) {
        when (action) {
            is CommissionDetailSheetUiAction.GetPositionCommissionsDetail -> {
                // Every value the flow delivers here overwrites commissionDetails and moves the
                // state to Success; if no model exists yet, a fresh one is built instead of
                // copied.
                collectFlow(getPositionCommissionsDetailUseCase(action.marginOrderId), action) {
                        setState((currentState().uiModel?.copy(
                            commissionDetails = it.data as CommissionDetails?
                        ) ?: CommissionDetailSheetUiModel(
                            commissionDetails = it.data as CommissionDetails?
                        )).let { model -> StickyState.Success(model) })
                    }
            }
        }
    }
}
