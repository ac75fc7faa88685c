/*
 * Drives the online gateway payment bottom sheet. It starts from a success state with the button
 * in Content and empty texts. Init then sends SetParams, which fills the model from the navigation
 * route. HandlePayment runs the deposit-info use case for the route's amount and bank card, moves
 * the button to Loading and back to Content, and ends in either an error message or an OpenUrl
 * state. CloseSheet emits a PopUp loose state and changes nothing else.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.online_gateway.GetOnlineGatewayDepositInfoUseCase
import com.cytario.util.common.ext.ConversionUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * depositWithdrawUtil and route are public because PaymentResultHandler reads both through its
 * viewModel reference.
 */
@HiltViewModel
class CalculateOnlineGatewayDetailBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val depositWithdrawUtil: DepositWithdrawUtil,
    private val depositInfoUseCase:GetOnlineGatewayDepositInfoUseCase,
) :
    BaseViewModel<CalculateOnlineGatewayDetailBottomSheetUiModel, UiState<CalculateOnlineGatewayDetailBottomSheetUiModel>, CalculateOnlineGatewayDetailBottomSheetUiActions>(
        StickyState.Success(
            CalculateOnlineGatewayDetailBottomSheetUiModel(
                ViewState.Content,
                "",
                "",
                "",
                ),
        ),
    ) {

    /**
     * Declared above init so the route is already decoded when init sends SetParams, which reads
     * it. Moving it below init could leave it unset at that point.
     */
    val route = savedStateHandle.toRoute<NavRoutes.Wallet.CalculateOnlineGatewayDetailBottomSheetRoute>()

    init {
        sendAction(CalculateOnlineGatewayDetailBottomSheetUiActions.SetParams)
    }
    override fun handleAction(action: CalculateOnlineGatewayDetailBottomSheetUiActions) {
        when (action) {

            CalculateOnlineGatewayDetailBottomSheetUiActions.CloseSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }
            // Progress shows only on the button, through onLoading, since showLoading is false.
            // Every outcome puts the button back to Content so it can be pressed again.
            CalculateOnlineGatewayDetailBottomSheetUiActions.HandlePayment -> {
                 // The payment request uses the route's requestedAmount and bankCardId unchanged,
                 // not the strings held in the model.
                 collectFlow(
                     depositInfoUseCase(
                         OnlineGatewayPayment(amount = route.requestedAmount, bankCardId = route.bankCardId)
                     ),
                     action = action,
                     showLoading = false,
                     onLoading = { updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Loading)) },
                     onError = { error ->
                         updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                         setLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                     },
                 ) { result ->
                     // The amount paid is kept for the result screen, then the gateway's payment
                     // page opens; the bank returns to the app's result screen.
                     depositWithdrawUtil.transactionResult =
                         depositWithdrawUtil.transactionResult.copy(amount = route.requestedAmount)
                     updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                     // If the result has no data or no link, orEmpty passes an empty string to
                     // OpenUrl.
                     setLooseState(LooseState.OpenUrl((result.data as OnlineGatewayDepositInfo?)?.link.orEmpty()))
                 }
            }
            // Runs once from init. It copies the route values into the current model and adds
            // their sum, and it does nothing to buttonViewState.
            CalculateOnlineGatewayDetailBottomSheetUiActions.SetParams -> {
                updateUiModel(
                    currentState().uiModel?.let {
                        // requestedAmount and wage are stored exactly as the route gave them, and
                        // only the total is reformatted.
                        val requestedAmount = route.requestedAmount
                        val wage = route.wage
                        // Total shown to the user: wage plus the requested amount
                        val decimalCalculationDetails = ConversionUtil.parseBigDecimal(wage, 7, false) +
                            ConversionUtil.parseBigDecimal(requestedAmount, 7, false)

                        // stripTrailingZeros drops trailing fraction zeros, so a sum of 12.50
                        // becomes 12.5. toPlainString then prevents exponent form: 100 after
                        // stripping is 1E+2, which it prints as 100.
                        it.copy(
                            calculationDetail = decimalCalculationDetails.stripTrailingZeros().toPlainString(),
                            requestedAmount = requestedAmount,
                            wage = wage
                        )
                    }
                )
            }
        }
    }


}
