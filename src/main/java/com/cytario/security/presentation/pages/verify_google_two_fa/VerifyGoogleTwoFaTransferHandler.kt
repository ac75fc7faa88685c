package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.TransactionType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

/**
 * Success callbacks that carry an extra [payload]; [branch] selects the callback.
 */
class VerifyGoogleTwoFaTransferHandler(
    val viewModel: VerifyGoogleTwoFaVM,
    val payload: Any?,
    val branch: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
    // In branch 0 the payload is a NavRoutes or null, and any other branch must pass the coin's String symbol; a
    // mismatch throws ClassCastException.
    0 -> {
        val route = payload as NavRoutes?
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        (result.data as? Message)?.message?.let { msg ->
            viewModel.sendLooseState(
                LooseState.ShowMessage(
                    isError = false,
                    message = msg
                )
            )
        }
        viewModel.viewModelScope.launch {
            viewModel.addRegularWhitelistStep(
                route
            )
        }
        return null
    }
    else -> {
        // The payload is the coin's symbol, which the result screen shows beside the amount.
        val symbol = payload as String
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        // data may be null or of another type; in both cases the receiver, value and date fall
        // back to "-". The value is formatted with grouping after that fallback, so "-" is
        // formatted too.
        val submitInternalTransferResult = result.data as SubmitInternalTransferResult?
        viewModel.depositWithdraw.transactionResult =
            TransactionResult(
                TransactionType.InternalTransfer(
                    submitInternalTransferResult?.receiver.orPlaceholder("-"),
                    submitInternalTransferResult?.value.orPlaceholder("-").formatWithGrouping(),
                    submitInternalTransferResult?.date.orPlaceholder("-"),
                    viewModel.getCurrentModel().otp
                )
            )
        viewModel.viewModelScope.launch {
            viewModel.submitInternalTransferStep(
                result,
                symbol
            )
        }
        return null
    }
}
    }
}
