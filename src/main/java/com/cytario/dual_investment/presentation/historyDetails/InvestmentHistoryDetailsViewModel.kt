/*
 * Drives the investment history details screen. On creation it reads the investment id from the
 * navigation route held in the SavedStateHandle, stores it in the Success model, then dispatches a
 * load action. handleAction turns each InvestmentHistoryDetailsUiAction into state changes.
 * Loading collects the use case's flow with a loading indicator and copies the returned investment
 * into the model. The other actions flip the price scenario, request a pop, or copy the id to the
 * clipboard and report it with a message.
 */
package com.cytario.dual_investment.presentation.historyDetails

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentDetailsUseCase
import com.cytario.util.common.ext.unboxOrZero
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * The initial state is a Success holding a model with a null id, so uiModel is non-null from the
 * start and every action handler can build on it with copy.
 */
@HiltViewModel
class InvestmentHistoryDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getInvestmentDetailsUseCase: GetInvestmentDetailsUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<InvestmentHistoryDetailsModel, UiState<InvestmentHistoryDetailsModel>, InvestmentHistoryDetailsUiAction>(
    StickyState.Success(InvestmentHistoryDetailsModel(investmentId = null))
) {
    init {
        val args =
            savedStateHandle.toRoute<NavRoutes.DualInvestment.InvestmentHistoryDetails>()
        // The id must be stored before the dispatch below, because the load action reads
        // investmentId from the current state rather than from the route.
        initializeInvestmentHistoryDetails(args.investmentId)
        dispatch(InvestmentHistoryDetailsUiAction.LoadInvestmentDetails)
    }

    private fun initializeInvestmentHistoryDetails(
        investmentId: Int
    ) {
        // The model is copied rather than rebuilt, so fields already in it are kept; only
        // investmentId changes.
        val dataState = currentState().uiModel
        setState(
            StickyState.Success(dataState?.copy(investmentId = investmentId))
        )
    }

    override fun handleAction(action: InvestmentHistoryDetailsUiAction) {
        // Each model-changing branch acts only when uiModel is non-null; otherwise the action does
        // nothing.
        when (action) {
            is InvestmentHistoryDetailsUiAction.LoadInvestmentDetails ->
                currentState().uiModel?.let { state ->
                    collectFlow(
                        getInvestmentDetailsUseCase(
                            investmentId = state.investmentId.unboxOrZero()
                        ),
                        action = InvestmentHistoryDetailsUiAction.LoadInvestmentDetails,
                        showLoading = true,
                        onSuccess = { result ->
                            currentState().uiModel?.let { current ->
                                setState(StickyState.Success(current.copy(investmentDetails = (result.data as? DetailedInvestmentResponse)?.investment)))
                            }
                        }
                    )
                }


            is InvestmentHistoryDetailsUiAction.TogglePriceScenario -> currentState().uiModel?.also { state ->
                setState(
                    StickyState.Success(
                        state.copy(isReachedTarget = action.isReachedTarget)
                    )
                )
            }


            // Back emits a LooseState instead of a new Success model, so the stored details are
            // left as they are.
            InvestmentHistoryDetailsUiAction.Back -> {
                setState(LooseState.PopUp(false))
            }

            InvestmentHistoryDetailsUiAction.CopyOrderId -> currentState().uiModel?.also { state ->
                val orderId = state.investmentId.toString()
                // The id is used both as the clip label and as the copied text.
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = android.content.ClipData.newPlainText(orderId, orderId)
                clipboard.setPrimaryClip(clip)

                // The confirmation message is set only after the clip has been placed on the
                // clipboard.
                setState(
                    LooseState.ShowMessage(
                        message = context.getString(R.string.copied),
                        toastType = ToastType.Normal
                    )
                )
            }
        }
    }

}
