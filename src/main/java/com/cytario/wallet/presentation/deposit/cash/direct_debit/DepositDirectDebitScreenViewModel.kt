package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.DirectDebitEvent
import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CalculateDirectDebitDetailUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitContractListUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitPageDataUseCase
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers.handleCalculateDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
internal class DepositDirectDebitScreenViewModel @Inject constructor(
    private val pageDataUseCase: GetDirectDebitPageDataUseCase,
    private val contractListUseCase: GetDirectDebitContractListUseCase,
    private val calculateDetailUseCase: CalculateDirectDebitDetailUseCase,
    private val directDebitUtil: DirectDebitUtil,
) : BaseViewModel<DepositDirectDebitScreenUiModel, UiState<DepositDirectDebitScreenUiModel>, DepositDirectDebitScreenUiActions>(
    initialState = StickyState.Success(
        DepositDirectDebitScreenUiModel(
            null,
            null,
            null,
            null,
            null,
            "",
            null,
            null,
            ViewState.Content,
            persistentListOf(),
            persistentListOf()
        )
    )
) {

    private val pageDataTask = CollectTask {
        pageDataUseCase()
    }

    var contractsTask = CollectTask {
        // With no contract selected yet only one contract is fetched; once a contract is selected
        // up to 20 are fetched. Both requests start from the first page with limitations included.
        contractListUseCase(
            cursor = null,
            limit = if (currentState().uiModel?.selectedContract == null) 1 else 20,
            withLimitations = true
        )
    }

    override fun handleAction(action: DepositDirectDebitScreenUiActions) {
        when (action) {
            is DepositDirectDebitScreenUiActions.SetDepositStatus -> {
                // Only the first deposit status is stored; later ones are ignored, so LoadData and
                // ObserveChanges run at most once from here.
                if (currentState().uiModel?.depositStatus == null) {
                    updateState(
                        currentState().uiModel?.copy(depositStatus = action.depositStatus)
                    )
                    // Data loading and event observation only start when direct debit is active.
                    // Otherwise the screen keeps its initial empty model.
                    if (action.depositStatus?.directDebit?.active == true) {
                        sendAction(DepositDirectDebitScreenUiActions.LoadData)
                        sendAction(DepositDirectDebitScreenUiActions.ObserveChanges)
                    }
                }
            }

            is DepositDirectDebitScreenUiActions.LoadData ->
                collectTasks(pageDataTask, contractsTask, allowAccumulateErrors = true)

            is DepositDirectDebitScreenUiActions.EnteredPrice ->
                updateState(
                    currentState().uiModel?.copy(
                        priceFieldState = action.price.sanitizeNumber()
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToAddContact ->
                sendEffect(
                    LooseState.Navigation(
                        screenRoute = NavRoutes.Wallet.AddDirectDebitContractScreenRoute(null)
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToCalculateDetail -> {
                // Without a UI model there is no contract or price to work with, so the action is
                // dropped.
                val uiModel = currentState().uiModel ?: return
                val contract = uiModel.selectedContract
                // The limitation end is given in epoch seconds
                val limitEndAt = contract?.limitationEndAt?.toLongOrNull() ?: 0
                // Contract limitationEndAt is in epoch seconds, so the current time is divided by
                // 1000 before comparing. A missing or non-numeric value becomes 0 and never counts
                // as limited.
                if (limitEndAt > (System.currentTimeMillis() / 1000)) {

                    // A contract whose limitation has not yet ended opens the limited-contracts
                    // dialog instead of the calculation step.
                    sendEffect(
                        LooseState.Navigation(
                            screenRoute = NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute(
                                limitEndAt = contract?.limitationEndAt?.toLongOrNull() ?: 0
                            )
                        )
                    )
                } else {
                    handleCalculateDetail(action, calculateDetailUseCase)
                }

            }

            is DepositDirectDebitScreenUiActions.NavigateToManageContracts ->
                sendEffect(
                    LooseState.Navigation(
                        screenRoute = NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToSelectContract -> {
                // An empty contract list is passed as null, so the bottom sheet gets either null
                // or a non-empty list.
                val contracts = currentState().uiModel?.contractList.takeIf { it.isNotEmptyList }

                sendEffect(
                    LooseState.Navigation(
                        screenRoute = NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute(contracts)
                    )
                )
            }

            is DepositDirectDebitScreenUiActions.SelectDefaultPrice ->
                currentState().uiModel?.let { model ->
                    updateState(
                        currentState().uiModel?.copy(
                            selectedPriceIndex = action.index,
                            priceFieldState = model.priceOptions[action.index]
                        )
                    )
                }

            is DepositDirectDebitScreenUiActions.SetSelectedContract ->
                updateState(
                    currentState().uiModel?.copy(selectedContract = action.contract)
                )

            is DepositDirectDebitScreenUiActions.ObserveChanges ->
                directDebitUtil.events
                    .filterIsInstance<DirectDebitEvent.ContractStatusChanged>()
                    .onEach {
                        // The task is rebuilt on each contract status change so that LoadData
                        // collects a fresh contract list. The limit is read again from the state
                        // when the task runs.
                        contractsTask = CollectTask {
                            contractListUseCase(
                                cursor = null,
                                limit = if (currentState().uiModel?.selectedContract == null) 1 else 20,
                                withLimitations = true
                            )
                        }
                        // Each status-change event starts a new LoadData, which reruns both the
                        // page data and the contract list tasks.
                        sendAction(DepositDirectDebitScreenUiActions.LoadData)
                    }
                    .launchIn(viewModelScope)
        }
    }
}
