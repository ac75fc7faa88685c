/*
 * Drives the direct debit detail sheet. It copies the calculation, contract and amount from the
 * navigation arguments into the UI model, and it submits a payment built from that model when
 * HandlePayment arrives. Every state change goes through updateUiModel. A collector on uiState
 * copies the button's Loading state into the shared sheet controller's visibility flag. Both
 * success and error end with hideSheet.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.SheetController
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.DirectDebitPaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Starts in StickyState.Success with an all-null model and a Content button, so the copy calls in
 * handleAction have a model to work on.
 */
@HiltViewModel
class CalculateDirectDebitDetailBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val directDebitPaymentUseCase: DirectDebitPaymentUseCase,
    private val sheetController: SheetController
) : BaseViewModel<CalculateDirectDebitDetailBottomSheetUiModel, UiState<CalculateDirectDebitDetailBottomSheetUiModel>, CalculateDirectDebitDetailBottomSheetUiActions>(
    StickyState.Success(
        CalculateDirectDebitDetailBottomSheetUiModel(
            null,
            null,
            null,
            null,
            ViewState.Content
        )
    )
) {


    /**
     * Keep this above init: Kotlin runs property initializers and init blocks in textual order,
     * and SetParams reads route.
     */
    private val route: NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute =
        savedStateHandle.toRoute<NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute>(
            typeMap = createNavTypeMap(
                typeOf<String>(),
                typeOf<DirectDebitCalculationDetail>(),
                typeOf<DirectDebitContract>()
            )
        )

    init {
        sendAction(CalculateDirectDebitDetailBottomSheetUiActions.SetParams)

        // Keep the sheet locked while the payment button is loading
        uiState.map { it.uiModel?.buttonViewState }
            .onEach { it ->
                when (it) {
                    // Every value other than Loading, including a null model, writes false.
                    // Because the initial state is Content, false is written as soon as collection
                    // starts.
                    ViewState.Loading -> sheetController.mutableVisible.value = true
                    else -> sheetController.mutableVisible.value = false
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Writes false directly, without waiting for the uiState collector.
     */
    fun hideSheet() {
        sheetController.mutableVisible.value = false
    }


    override fun handleAction(action: CalculateDirectDebitDetailBottomSheetUiActions) {
        when (action) {

            // Only emits a one-shot PopUp state; the sheet controller is left unchanged.
            CalculateDirectDebitDetailBottomSheetUiActions.Dismiss -> setLooseState(LooseState.PopUp(false))

            CalculateDirectDebitDetailBottomSheetUiActions.SetParams -> {
                val model = currentState().uiModel
                // Calling copy on a null model yields null, and that null is passed on unchanged.
                // The bank is read from the route's contract rather than from a separate argument.
                val newModel = model?.copy(
                    calculationDetail = route.calculationDetail,
                    bank = route.directDebitContract.bank,
                    amount = route.amount,
                    directDebitContract = route.directDebitContract
                )
                updateUiModel(newModel)
            }

            CalculateDirectDebitDetailBottomSheetUiActions.HandlePayment -> {
                val model = currentState().uiModel
                // A null model sends nothing. A null contract gives a null contractId, which is
                // passed through as is.
                model?.let { uiModel ->

                    val  payment = DirectDebitPayment(
                        contractId = uiModel.directDebitContract?.id,
                        amount = uiModel.amount
                    )

                    // showLoading is false, so the button's Loading state shows progress instead.
                    // Each callback re-reads currentState() instead of using the captured model,
                    // so updates made in between are not lost.
                    executeRequest(
                        request = directDebitPaymentUseCase(payment),
                        onLoading = {
                            updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Loading))
                        },
                        onError = {
                            updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                            sendLooseState(LooseState.ShowMessage(isError = true, message = it.message, action = action))
                            hideSheet()
                        },
                        action = action,
                        showLoading = false,
                    ) { result ->

                        val directDebitDepositDetailBottomSheetUiModel = currentState().uiModel?.copy(buttonViewState = ViewState.Content)
                        // The button goes back to Content first, so the collector releases the
                        // sheet before navigation leaves it; the payment's result screen opens.
                        updateUiModel(directDebitDepositDetailBottomSheetUiModel)
                        // The result goes to CalculateDetailResultHandler, built with this view
                        // model. hideSheet then clears the flag directly.
                        CalculateDetailResultHandler(this, 0)(result)
                        hideSheet()
                    }
                }

            }
        }
    }
}
