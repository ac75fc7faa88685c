/*
 * Turns data-layer results for the transfer-asset screen into view-model states, or into
 * view-model calls. Success mappers copy `viewModel.currentModel()` with new fields and wrap it in
 * `StickyState.Success`. Error mappers wrap a message in `LooseState.ShowMessage`, usually with a
 * copied model. Two mappers return nothing and act instead: the transferable-balance result starts
 * `requestAllJobs` in `viewModelScope`, and a loaded transferable asset calls
 * `onTransferableAssetLoaded`. Each returned model is copied from the model current at mapping
 * time, so fields not named in a `copy` keep their values.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.messageText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import ir.myter.bit24.R
import kotlinx.coroutines.launch

class TransferAssetResultMapper(
    private val viewModel: TransferAssetViewModel
) {

    /**
     * The result's data is ignored. `requestAllJobs` runs in a coroutine, so this returns before
     * those jobs start.
     */
    fun mapUserTransferableBalance(result: DataResult.Success<ArrayList<Any>>) {
        viewModel.viewModelScope.launch {
            viewModel.requestAllJobs()
        }
    }

    /**
     * Goes through `onAction` rather than editing the model, so slider changes follow the view
     * model's normal action path.
     */
    fun onSliderValueChanged(value: Float) {
        viewModel.onAction(TransferAssetUiAction.OnSliderValueChanged(value))
    }

    fun mapUserAssetBalance(result: DataResult.Success<AssetDetails>): Any {
        // Thanks to the safe cast, null or mismatched data sets `userAsset` to null instead of
        // throwing.
        val assetDetails = (result.data as? AssetDetails)
        val availableAssetValue = assetDetails?.asset?.availableValue

        val updatedModel = viewModel.currentModel().copy(
            userAsset = availableAssetValue,
        )

        return StickyState.Success(updatedModel)
    }

    /**
     * Keeps every other model field and marks only `userAssetState` as `Failed`.
     */
    fun mapUserAssetBalanceError(result: DataResult.Error): Any {
        return LooseState.ShowMessage(
            message = result.message,
            isError = false,
            uiModel = viewModel.currentModel().copy(
                userAssetState = ViewState.Failed
            )
        )
    }

    /**
     * Works like `mapUserAssetBalance` but writes the value into `marginAsset`.
     */
    fun mapUserMarginAssetBalance(result: DataResult.Success<AssetDetails>): Any {
        val assetDetails = result.data as? AssetDetails
        val availableAssetValue = assetDetails?.asset?.availableValue

        val updatedModel = viewModel.currentModel().copy(
            marginAsset = availableAssetValue,
        )

        return StickyState.Success(updatedModel)
    }

    fun mapUserMarginAssetBalanceError(result: DataResult.Error): Any {
        return LooseState.ShowMessage(
            message = result.message,
            isError = false,
            uiModel = viewModel.currentModel().copy(
                userAssetState = ViewState.Failed
            )
        )
    }

    /**
     * After a successful transfer, the amount input is reset: slider to 0, empty amount, no info,
     * and the margin state back to `Content`. The resource fallback is used only when
     * `result.message` is null.
     */
    fun mapTransferAssetMutation(result: DataResult.Success<Any>): Any {
        return LooseState.ShowMessage(
            message = result.message ?: R.string.transfer_transaction_successfully_done.toString(),
            isError = false,
            toastType = ToastType.Success(),
            uiModel = viewModel.currentModel().copy(
                marginAssetState = ViewState.Content,
                sliderValue = 0f,
                amount = "",
                amountInfoType = null,
            )
        )
    }

    fun mapTransferAssetMutationError(errors: List<*>?): Any {
        // Reads only the first reason of the first error. It falls back to the default whenever
        // the list is null or empty, the first error is not a `Bit24Error`, or its first reason is
        // not a `String`. For example, a reasons list starting with "Insufficient balance" shows
        // that text.
        val errorMessage = errors
            ?.firstOrNull()
            ?.let { it as? Bit24Error }
            ?.reasons
            ?.firstOrNull()
            ?.let { it as? String }
            ?: R.string.transfer_transaction_error.toString()

        return LooseState.ShowMessage(
            message = errorMessage,
            isError = false,
            toastType = ToastType.Error(),
            uiModel = viewModel.currentModel().copy(
                marginAssetState = ViewState.Content,
            )
        )
    }

    /**
     * The result's payload is ignored; only the success signal triggers the view model.
     */
    fun mapTransferableAsset(result: DataResult.Success<*>) {
        viewModel.onTransferableAssetLoaded()
    }

    fun mapTransferableAssetError(result: DataResult.Error): Any {
        // Code -1003 is shown as info under the amount field instead of a toast
        return if (result.code == "-1003") {
            StickyState.Success(
                viewModel.currentModel().copy(
                    amountInfoType = InfoType.Error(messageText(result.message))
                )
            )
        } else {
            // Unlike the other error mappers, no `uiModel` is passed here.
            LooseState.ShowMessage(
                message = result.message,
                isError = false,
                toastType = ToastType.Error()
            )
        }
    }
}
