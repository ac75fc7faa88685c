/*
 * Loads one bonus transaction's details for the bonus detail sheet and turns copy clicks into a
 * success toast. The view model starts in a sticky loading state holding a model with no detail. A
 * GetTransactionDetail action collects the use case's flow for that id, and the success callback
 * writes the result into the model. OnCopyClick only raises a one-off message carrying the
 * action's text.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetBonusTransactionDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class BonusDetailViewModel @Inject constructor(
    private val bonusTransactionDetailUseCase: GetBonusTransactionDetailUseCase,
) : BaseViewModel<BonusDetailsSheetUiModel, UiState<BonusDetailsSheetUiModel>, BonusDetailsSheetUiAction>(
    initialState = StickyState.Loading(BonusDetailsSheetUiModel(null)),
) {

    override fun handleAction(action: BonusDetailsSheetUiAction) {
        when (action) {

            is BonusDetailsSheetUiAction.GetTransactionDetail -> {
                collectFlow(
                    flow = bonusTransactionDetailUseCase(action.id),
                    action = action,
                ) { success ->
                    setUiModel {
                        // The success data is cast to a nullable BonusTransactionDetails, so a
                        // null result clears the detail, while a non-null value of another type
                        // would throw a ClassCastException here.
                        copy(
                            bonusTransactionDetail = success.data as BonusTransactionDetails?,
                        )
                    }
                }
            }

            is BonusDetailsSheetUiAction.OnCopyClick -> setLooseState(LooseState.ShowMessage(message = action.value, action = action, toastType = ToastType.Success()))
        }
    }
}
