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
    // In branch 0 the payload must be a NavRoutes, and any other branch must pass a String code; a
    // mismatch throws ClassCastException.
    0 -> {
        val route = payload as NavRoutes
        val result = p1 as com.cytario.core.domain.new_base.entity.DataResult.Success<*>
        (result.data as? Message)?.message?.let { msg ->
            viewModel.getBasicInformation(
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
        val googleTwoFaCode = payload as String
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
                    googleTwoFaCode
                )
            )
        viewModel.viewModelScope.launch {
            viewModel.submitInternalTransferStep(
                result,
                googleTwoFaCode
            )
        }
        return null
    }
}
    }
}
