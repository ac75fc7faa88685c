/*
 * Success callbacks for the transaction detail view model. One relaunches the view model's
 * reduce-and-emit, one turns on the cancel-withdraw dialog, two reducers copy a fetched
 * TransactionDetail or WalletHistoryDetail into the current ui model, and one turns any success
 * into a success toast. Those that read currentState() copy its ui model through ?., so a null
 * model gives StickyState.Success(null).
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

internal class TransactionDetailResultHandler(private val viewModel: TransactionDetailViewModel) :
    (DataResult.Success<*>) -> Unit
{
    override fun invoke(result: DataResult.Success<*>)
    {
        // Launched in viewModelScope, so it ends with the view model; the result itself is never
        // read.
        viewModel.viewModelScope.launch { viewModel.reduceStateAndEmit() }
    }
}

internal class TransactionDetailResultHandlegetInstantWithDrawDataResult(private val viewModel: TransactionDetailViewModel) :
    (DataResult.Success<TransactionDetail>) -> Unit
{
    override fun invoke(result: DataResult.Success<TransactionDetail>)
    {
        // Sets state directly rather than returning it, and ignores result.data.
        viewModel.setState(StickyState.Success(viewModel.currentState().uiModel?.copy(showCancelWithdrawDialog = true)))
    }
}

internal class ReducerBotInstantGetInstantWithDrawDataResult(private val viewModel: TransactionDetailViewModel) :
    (DataResult.Success<TransactionDetail>) -> StickyState<TransactionDetailUiModel>
{
    /**
     * Returns the new state for its caller to apply instead of setting it.
     */
    override fun invoke(result: DataResult.Success<TransactionDetail>) =
        StickyState.Success(
            viewModel.currentState().uiModel?.copy(
                transactionDetail = result.data as TransactionDetail?
            )
        )
}

internal class ReducerWalletHistoryBotInstantGetInstantWithDrawDataResult(private val viewModel: TransactionDetailViewModel) :
    (DataResult.Success<WalletHistoryDetail>) -> StickyState<TransactionDetailUiModel>
{
    override fun invoke(
        result: DataResult.Success<WalletHistoryDetail>
    ) =
        StickyState.Success(
            viewModel.currentState().uiModel?.copy(
                walletHistoryDetail = result.data as WalletHistoryDetail?
            )
        )
}

internal class TransactionDetailResultHandlerForSuccess(private val uiAction: TransactionDetailUiAction?) :
    (DataResult.Success<*>) -> LooseState<TransactionDetailUiModel>
{
    /**
     * Always a non-error success toast; "-" is the fallback given to orPlaceholder for the
     * result's message, and uiAction, possibly null, is passed through as the action.
     */
    override fun invoke(result: DataResult.Success<*>): LooseState<TransactionDetailUiModel> =
        LooseState.ShowMessage(
            isError = false,
            message = result.message.orPlaceholder("-"),
            action = uiAction,
            toastType = ToastType.Success()
        )
}
