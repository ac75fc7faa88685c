/*
 * Handles a successful result by case: caseId chooses the branch, and the captured value must have
 * the type that branch casts it to. Case 0 takes a String and other cases take a NavRoutes; a
 * mismatch throws ClassCastException. Each branch records or shows the result first, then launches
 * the next step in viewModelScope.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.TransactionType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

/** Seperated lambdas from [GoogleAndSmsVerificationVM]. */
internal class GoogleAndSmsVerificationCallback<T>(
    private val caseId: Int,
    private val viewModel: GoogleAndSmsVerificationVM,
    private val captured: Any,
) : (T) -> Unit {
    /**
     * Both branches cast p1 to DataResult.Success, so an Error or another type throws here.
     */
    override fun invoke(p1: T) {
        when (caseId) {
            // Any missing receiver, value or date falls back to "-"; null data gives destination
            // "-" and amount formatWithGrouping("-"). The transaction result is assigned
            // synchronously, before the coroutine is launched.
            0 -> { with(captured as String) { val result = p1 as DataResult.Success<*>; val depositWithdrawUtil = viewModel.depositWithdrawUtil; val d = result.data as SubmitInternalTransferResult?; depositWithdrawUtil.transactionResult = TransactionResult(TransactionType.InternalTransfer(destination = d?.receiver.orPlaceholder("-"), amount = formatWithGrouping(d?.value.orPlaceholder("-")), date = d?.date.orPlaceholder("-"), description = this)); viewModel.viewModelScope.launch { submitInternalTransferResult(viewModel, result, this@with) } } }
            else -> { with(captured as NavRoutes) { p1 as DataResult.Success<*>; (p1.data as Message?)?.message?.let { viewModel.emitState(LooseState.ShowMessage(isError = false, message = it)) }; viewModel.viewModelScope.launch { addSharedWhitelistStep(viewModel, this@with) } } }
        }
    }
}
