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
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentDetailsUseCase
import com.cytario.util.common.ext.unboxOrZero
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * Screen state for one past investment: holds its id, the loaded details and which price scenario
 * is shown.
 */
@HiltViewModel
class InvestmentHistoryDetailsViewModel @Inject constructor(
    private val context: Context,
    private val getInvestmentDetailsUseCase: GetInvestmentDetailsUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<InvestmentHistoryDetailsModel, UiState<InvestmentHistoryDetailsModel>, InvestmentHistoryDetailsUiAction>(
    StickyState.Success(InvestmentHistoryDetailsModel())
) {
    /**
     * The id must be written into state before the load is dispatched, because the load reads the
     * id back from state.
     */
    init {
        val args =
            savedStateHandle.toRoute<NavRoutes.DraraLin.InvestmentHistoryDetails>()
        initializeInvestmentHistoryDetails(args.investmentId)
        dispatch(InvestmentHistoryDetailsUiAction.LoadInvestmentDetails)
    }

    private fun initializeInvestmentHistoryDetails(
        investmentId: Int
    ) {
        // If there is no current state, copy is skipped and null is wrapped in Success.
        val dataState = initState()
        reduce(
            StickyState.Success(dataState?.copy(investmentId = investmentId))
        )
    }

    /**
     * Each branch that reads state does nothing when initState() returns null.
     */
    override fun handleAction(action: InvestmentHistoryDetailsUiAction) {
        when (action) {
            is InvestmentHistoryDetailsUiAction.LoadInvestmentDetails ->
                initState()?.let { state ->
                    getInvestmentDetailsUseCase(
                        userInvestmentId = state.investmentId.unboxOrZero()
                    ).baseCollect(
                        retryAction = InvestmentHistoryDetailsUiAction.LoadInvestmentDetails,
                        isFullScreenLoading = true,
                        onSuccess = { details ->
                            initState()?.let { current ->
                                reduce(StickyState.Success(current.copy(investmentDetails = details)))
                            }
                        }
                    )
                }


            is InvestmentHistoryDetailsUiAction.TogglePriceScenario -> initState()?.also { state ->
                reduce(
                    StickyState.Success(
                        state.copy(isReachedTarget = action.isReachedTarget)
                    )
                )
            }


            // Leaves the screen via a one-off state rather than touching navigation here.
            InvestmentHistoryDetailsUiAction.Back -> {
                reduce(LooseState.PopUp(false))
            }

            InvestmentHistoryDetailsUiAction.CopyOrderId -> initState()?.also { state ->
                val orderId = state.investmentId.toString()
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The same string serves as both clip label and content.
                val clip = android.content.ClipData.newPlainText(orderId, orderId)
                clipboard.setPrimaryClip(clip)

                reduce(
                    LooseState.ShowMessage(
                        message = R.string.copied.toString(),
                        toastType = ToastType.Normal
                    )
                )
            }
        }
    }

}
