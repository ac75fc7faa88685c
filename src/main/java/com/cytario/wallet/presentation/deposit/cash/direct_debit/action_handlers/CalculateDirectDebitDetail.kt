/*
 * Loads this ValidationEngine with the three checks that guard a direct-debit calculation, plus
 * the request to make when they all pass. contract and amount are read from the ui model once, so
 * the rules and the request judge the same snapshot, even though they run later when the engine is
 * evaluated. The request goes through viewModel.load, and the submit button's state tracks it from
 * Loading back to Content. An error shows as a message, and a usable result opens the calculation
 * detail sheet.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CalculateDirectDebitDetailUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.validation.ValidationEngine
import com.cytario.util.common.validation.ValidationEngine.RuleStopMode
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel
import java.math.BigDecimal

/**
 * The direct-debit form's rules before a charge is calculated: a contract is chosen, an amount is
 * entered, and it is no more than the contract allows in one transaction; the first rule broken
 * shows its message. Once all hold, the fee and final amount are asked for and the calculation's
 * sheet opens with them.
 */
internal fun ValidationEngine.calculateDirectDebitDetail(
    viewModel: DepositDirectDebitScreenViewModel,
    uiModel: DepositDirectDebitScreenUiModel,
    useCase: CalculateDirectDebitDetailUseCase,
    action: DepositDirectDebitScreenUiActions,
) {
    // Captured before any rule is added, so a contract or price changed after this call is not
    // seen by this evaluation.
    val contract = uiModel.selectedContract
    val amount = ConversionUtil.parseBigDecimal(uiModel.requestedPrice)
    // Each failing rule gets a DepositDirectDebitMessageSetter with its own index, numbered 0 to 2
    // in rule order.
    rule(isTrue = { contract != null }, whenInvalid = DepositDirectDebitMessageSetter(viewModel, 0), stopMode = RuleStopMode.StopIfInvalid)
    // The amount must be strictly positive, so a zero or negative price fails here with index 1.
    rule(isTrue = { amount > BigDecimal.ZERO }, whenInvalid = DepositDirectDebitMessageSetter(viewModel, 1), stopMode = RuleStopMode.StopIfInvalid)
    // A contract with no maxTransactionAmount has no limit. For example, an amount of 5000000
    // against a limit of 2000000 fails with index 2, while exactly 2000000 passes because the
    // check is <=.
    rule(
        isTrue = { contract?.maxTransactionAmount == null || amount <= ConversionUtil.parseBigDecimal(contract.maxTransactionAmount) },
        whenInvalid = DepositDirectDebitMessageSetter(viewModel, 2),
        stopMode = RuleStopMode.StopIfInvalid
    )
    onSuccess {
        // With showLoading false, the button carries the loading state instead: onLoading sets it
        // to Loading, and both the error and success paths set it back to Content. Each update
        // copies the view model's current ui model rather than the captured one. The request sends
        // the raw requestedPrice text, not the parsed amount.
        viewModel.load(
            useCase(DirectDebitCalculation(amount = uiModel.requestedPrice, bankId = contract?.bank?.id)),
            action = action,
            showLoading = false,
            onLoading = { viewModel.updateUiModel(viewModel.currentState().uiModel?.copy(buttonViewState = ViewState.Loading)) },
            onError = {
                viewModel.updateUiModel(viewModel.currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                viewModel.sendLooseState(LooseState.ShowMessage(isError = true, message = it.message))
            },
        ) { result ->
            viewModel.updateUiModel(viewModel.currentState().uiModel?.copy(buttonViewState = ViewState.Content))
            // The sheet opens only when the result data is a DirectDebitCalculationDetail and a
            // contract was chosen; otherwise the button is restored and nothing else happens. The
            // route gets the captured requestedPrice text.
            val detail = result.data as? DirectDebitCalculationDetail
            if (detail != null && contract != null) {
                viewModel.sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute(uiModel.requestedPrice, detail, contract)
                    )
                )
            }
        }
    }
}
