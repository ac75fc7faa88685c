/*
 * Acts as a function over a successful DataResult, holding the view model it reports to and a
 * selector fixed at construction, so one class can serve two different callbacks.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult

// kind 0 opens the payment result screen; any other kind maps the result to a success state of the current model
internal class CalculateDetailResultHandler(
    private val viewModel: CalculateDirectDebitDetailBottomSheetViewModel,
    private val kind: Int,
) : (DataResult.Success<*>) -> Any {
    override fun invoke(result: DataResult.Success<*>): Any = when (kind) {
        0 -> {
            // A null payload sends nothing, and the branch still returns Unit.
            val r = result.data as DirectDebitPaymentResult?
            if (r != null) {
                viewModel.sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute(r)
                    )
                )
            }
            // Kind 0 yields Unit, so only the other branch gives the caller a usable state.
            Unit
        }
        else -> {
            // No new model is built: the success state wraps whatever uiModel the view model holds
            // at call time.
            StickyState.Success(viewModel.currentState().uiModel)
        }
    }
}
