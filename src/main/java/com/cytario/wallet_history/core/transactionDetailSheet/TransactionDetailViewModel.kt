/*
 * Loads and acts on one transaction's detail. Actions arrive through onAction:
 * GetTransactionDetail loads the detail through the use case that selectFlow picks.
 * OnCancelWithdraw looks up the matching wallet history entry and opens the confirm dialog, and
 * OnConfirmCancelWithdraw cancels the order by that entry's id. These steps must run in this
 * order, since confirming needs the history id and the lookup needs the loaded detail. State is
 * replaced through setState on sticky and loose states, and _events signals the sheet once an
 * order is cancelled.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.orders.domain.usecase.CancelWithdrawOrderUseCase
import com.cytario.services.lite.orders.domain.usecase.GetWalletHistoryUseCase
import com.cytario.services.pro.assets.domain.usecase.botWallet.GetBotTransactionDetailUseCase
import com.cytario.services.pro.assets.domain.usecase.investmentWallet.GetInvestmentTransactionDetailUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetUserTransactionDetailUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Starts in Loading with an empty model: no detail, no history entry, the dialog hidden, and both
 * buttons in Content.
 */
@HiltViewModel
internal class TransactionDetailViewModel @Inject constructor(
    private val getBotTransactionDetailUseCase: GetBotTransactionDetailUseCase,
    private val getInvestmentTransactionDetailUseCase: GetInvestmentTransactionDetailUseCase,
    private val getUserTransactionDetailUseCase: GetUserTransactionDetailUseCase,
    private val cancelWithdrawOrderUseCase: CancelWithdrawOrderUseCase,
    private val getWalletHistoryUseCase: GetWalletHistoryUseCase
) : BaseViewModel<TransactionDetailUiModel, UiState<TransactionDetailUiModel>, TransactionDetailUiAction>(
    StickyState.Loading(
        TransactionDetailUiModel(
            showCancelWithdrawDialog = false,
            transactionDetail = null,
            walletHistoryDetail = null,
            cancelWithdrawOrderButtonState = ViewState.Content,
            confirmCancelWithdrawButtonState = ViewState.Content
        )
    )
) {
    /**
     * Public and mutable so that reduceStateAndEmit, an extension in another file, can emit on it.
     * The sheet collects events and reads every value as an order-cancelled signal.
     */
    val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events.asSharedFlow()

    override fun onAction(action: TransactionDetailUiAction) {
        when (action) {
            is TransactionDetailUiAction.GetTransactionDetail -> collectFlow(
                flow = selectFlow(
                    action.id, action.walletHistoryTransactionType
                ), action = action, onSuccess = { setState(ReducerBotInstantGetInstantWithDrawDataResult(this)(it)) }
            )

            // Does nothing until the detail is loaded. Missing reason id, reason type or symbol
            // are sent as "-". During the lookup, only the cancel button shows loading.
            TransactionDetailUiAction.OnCancelWithdraw -> {
                currentState().uiModel?.transactionDetail?.let { transactionDetail ->
                    collectFlow(
                        flow = getWalletHistoryUseCase(
                            reasonId = transactionDetail.transaction?.reasonId.orPlaceholder("-"),
                            reasonType = transactionDetail.transaction?.reasonType?.index.orPlaceholder(
                                "-"
                            ),
                            symbol = transactionDetail.transaction?.coin?.symbol.orPlaceholder("-")
                        ),
                        // The cancel button shows loading until the lookup ends; an error shows its message.
                        onLoading = { setState(StickyState.Success(currentState().uiModel?.copy(cancelWithdrawOrderButtonState = ViewState.Loading))) },
                        action = action,
                        showLoading = false,
                        onError = {
                            setState(StickyState.Success(currentState().uiModel?.copy(cancelWithdrawOrderButtonState = ViewState.Content)))
                            setState(LooseState.ShowMessage(isError = true, message = it.message, action = action, toastType = ToastType.Error()))
                        },
                        onSuccess = {
                            setState(ReducerWalletHistoryBotInstantGetInstantWithDrawDataResult(this)(it))
                            setState(StickyState.Success(currentState().uiModel?.copy(showCancelWithdrawDialog = true, cancelWithdrawOrderButtonState = ViewState.Content)))
                        }
                    )
                }
            }

            // The sheet itself closes through onDismiss, so the view model has nothing to change
            // here.
            TransactionDetailUiAction.OnCloseClick -> {
            }

            // walletHistoryDetail starts null, so confirming does nothing until a state that holds
            // a history detail id has been set. During the call, only the confirm button shows
            // loading.
            TransactionDetailUiAction.OnConfirmCancelWithdraw -> {
                currentState().uiModel?.walletHistoryDetail?.id?.let {
                    collectFlow(
                        flow = cancelWithdrawOrderUseCase(orderId = it),
                        onLoading = { setState(StickyState.Success(currentState().uiModel?.copy(confirmCancelWithdrawButtonState = ViewState.Loading))) },
                        action = action,
                        showLoading = false,
                        onError = {
                            setState(StickyState.Success(currentState().uiModel?.copy(confirmCancelWithdrawButtonState = ViewState.Content)))
                            setState(LooseState.ShowMessage(isError = true, message = it.message, action = action, toastType = ToastType.Error()))
                        },
                        onSuccess = {
                            setState(TransactionDetailResultHandlerForSuccess(action)(it))
                            TransactionDetailResultHandler(this)(it)
                        }
                    )
                }
            }

            is TransactionDetailUiAction.OnCopyClick -> {
                // The copied text becomes the message of a success toast.
                setState(
                    LooseState.ShowMessage(
                        message = action.value, action = action, toastType = ToastType.Success()
                    )
                )
            }

            // Hides the dialog and keeps the loaded detail and both button states.
            TransactionDetailUiAction.OnDismissCancelWithdrawDialog -> setState(
                StickyState.Success(
                    currentState().uiModel?.copy(showCancelWithdrawDialog = false)
                )
            )

            // Opens the inquiry link only when the detail has one, the same condition under which
            // the sheet shows the button.
            TransactionDetailUiAction.OnFollowUpTransactionStatus -> currentState().uiModel?.transactionDetail?.irtWithdrawInquireLink?.let {
                setState(LooseState.OpenUrl(it))
            }
        }
    }


    /**
     * Each wallet type reads the detail through its own use case, and all three return the same
     * flow type, so GetTransactionDetail handles their results the same way.
     */
    private fun selectFlow(
        id: String,
        transactionType: WalletHistoryTransactionType,
    ): Flow<DataResult<TransactionDetail>> {
        // Each wallet type reads the same detail from its own use case.
        return when (transactionType) {
            WalletHistoryTransactionType.Main -> getUserTransactionDetailUseCase.getTransactionDetail(
                id
            )

            WalletHistoryTransactionType.Bot -> getBotTransactionDetailUseCase(
                id
            )

            // Investment ids are integers. id.toInt() turns "12" into 12 and throws
            // NumberFormatException for any id that is not a decimal integer.
            WalletHistoryTransactionType.Investment -> getInvestmentTransactionDetailUseCase(
                id.toInt()
            )
        }
    }
}
