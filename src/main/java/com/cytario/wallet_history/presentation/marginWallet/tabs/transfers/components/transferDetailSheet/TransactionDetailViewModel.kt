/*
 * Turns a GetTransactionDetail action into a call to the transfer-detail use case and publishes
 * each result as the sheet's state. It starts in a Loading state holding an empty model, and every
 * result that collectFlow passes on replaces that with a Success.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetTransferTransactionDetailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Loads one margin transfer's detail for its sheet. */
@HiltViewModel
class TransactionDetailViewModel @Inject constructor(
    private val getTransferTransactionDetailUseCase: GetTransferTransactionDetailUseCase,
) : BaseViewModel<TransferDetailsSheetUiModel, UiState<TransferDetailsSheetUiModel>, TransferDetailsSheetUiAction>(
    StickyState.Loading(TransferDetailsSheetUiModel(null))
) {
    override fun handleAction(action: TransferDetailsSheetUiAction) {
        when (action) {
            is TransferDetailsSheetUiAction.GetTransactionDetail ->
                collectFlow(getTransferTransactionDetailUseCase(action.id), action) {
                    // The cast accepts null, which gives a Success with no detail; data of any
                    // other type throws ClassCastException here.
                    setState(StickyState.Success(TransferDetailsSheetUiModel(it.data as TransferTransactionDetails?)))
                }
        }
    }
}
