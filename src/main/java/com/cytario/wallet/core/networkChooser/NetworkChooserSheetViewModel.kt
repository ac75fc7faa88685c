/*
 * Drives the network chooser bottom sheet. The constructor seeds a Success state with a
 * placeholder model, init fills that model from the navigation route and then requests the coin's
 * networks, and onAction sends each UI action to either a model update or a one-off LooseState.
 * The model held in currentState() is the shared state: each handler that changes it reads it,
 * copies it and writes it back through updateModel. Internal transfer is gated first by the Google
 * 2FA flag and then by the coin's daily limit inside navigateToInternalTransfer.
 */
package com.cytario.wallet.core.networkChooser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.GetNetworksUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.AuthWarningAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

@HiltViewModel
internal class NetworkChooserSheetViewModel
/**
 * The initial model holds neutral placeholders (no networks, empty symbol, Deposit side, Content
 * view state) until init replaces the route-derived fields.
 */
@Inject constructor(
    private val getNetworksUseCase: GetNetworksUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    val userUtil: UserUtil,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<NetworkChooserSheetModel, UiState<NetworkChooserSheetModel>, NetworkChooserSheetUiAction>(
    StickyState.Success(
        NetworkChooserSheetModel(
            networks = null,
            symbol = "",
            faName = "",
            appIcon = null,
            selectedCoinAlert = null,
            internalTransferLimitExceeded = false,
            dailyLimit = "",
            internalTransferEnabled = false,
            internalTransferViewState = ViewState.Content,
            authWarning = null,
            transactionSide = TransactionSide.Deposit,
        )
    )
) {

    init {
        // Reads the typed route arguments that the navigation component stored in the
        // SavedStateHandle.
        val route: NavRoutes.Wallet.NetworkChooserBottomSheetRoute =
            savedStateHandle.toRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>()

        val currentModel = currentState().uiModel
        // If uiModel is null the copy is skipped and null is handed to updateModel. route.type
        // maps "1" to Deposit and "2" to Withdraw; any other value, such as "3", falls back to
        // Deposit.
        val updatedModel = currentModel?.copy(
            symbol = route.symbol,
            faName = route.faName,
            appIcon = route.appIcon,
            selectedCoinAlert = route.selectedCoinAlert,
            transactionSide = when (route.type) {
                "1" -> TransactionSide.Deposit
                "2" -> TransactionSide.Withdraw
                else -> TransactionSide.Deposit // Default
            }
        )

        this.updateModel(updatedModel)

        // Sent after updateModel because the GetNetworks handler reads symbol and transactionSide
        // from currentState(); sent earlier, it would query with the empty placeholder symbol and
        // the default Deposit side.
        sendAction(NetworkChooserSheetUiAction.GetNetworks)
    }

    // Each action either copies the current model into a new one or emits a LooseState for a
    // one-shot effect such as navigation; the handlers that update the model skip the update when
    // uiModel is null.
    override fun onAction(action: NetworkChooserSheetUiAction) {
        when (action) {
            is NetworkChooserSheetUiAction.GetNetworks -> {
                // NetworkChooserResultMapper is given the model as it was when the request
                // started, so later model changes are not seen by it.
                currentState().uiModel?.let { model ->
                    executeRequest(
                        request = getNetworksUseCase(
                            symbol = model.symbol.orPlaceholder("-"),
                            transactionSide = model.transactionSide
                        ),
                        action = NetworkChooserSheetUiAction.GetNetworks,
                        onSuccess = { setState(NetworkChooserResultMapper(model, 1)(it) as StickyState<NetworkChooserSheetModel>) },
                    )
                }
            }

            is NetworkChooserSheetUiAction.OnInternalTransferClicked -> {
                // Only an explicit true counts: a missing status, missing settings or a false flag
                // all take the reload path below.
                val google2faEnabled =
                    userUtil.twoFaStatusFlow.value?.settings?.google2faStatus == true

                if (google2faEnabled) {
                    navigateToInternalTransfer()
                } else {
                    // loadTwoFaSettings suspends, so it runs in viewModelScope and is cancelled
                    // with the view model.
                    // Without Google's 2FA on, the settings are loaded again (they may have changed
                    // since the last load); on goes on to the transfer, off shows the warning.
                    collectFlow(
                        getTwoFaSettingsUseCase(),
                        showLoading = false,
                        onLoading = { currentState().uiModel?.let { updateModel(it.copy(internalTransferViewState = ViewState.Loading)) } },
                        onError = { currentState().uiModel?.let { model -> updateModel(model.copy(internalTransferViewState = ViewState.Content)) } },
                        onSuccess = { result ->
                            currentState().uiModel?.let { updateModel(it.copy(internalTransferViewState = ViewState.Content)) }
                            NetworkChooserAuthCallback(this, 1)(result.data)
                        },
                    )
                }
            }

            is NetworkChooserSheetUiAction.OnDismissInternalTransferLimitDialog -> {
                // Clearing the flag hides the limit dialog; the stored dailyLimit text is left as
                // it was.
                currentState().uiModel?.let { model ->
                    updateModel(model.copy(internalTransferLimitExceeded = false))
                }
            }

            is NetworkChooserSheetUiAction.OnNetworkSelected -> {
                // A null networks is replaced by an empty Networks(), while hasPopup and popUpText
                // then stay null; typeOf supplies the full reified type of the result alongside
                // it.
                sendLooseState(
                    LooseState.NavigateResultBack<CryptoWithdrawDepositArg>(
                        result = CryptoWithdrawDepositArg(
                            networks = action.networks ?: Networks(),
                            selectedNetwork = action.network,
                            alert = currentState().uiModel?.selectedCoinAlert,
                            hasPopup = action.networks?.hasPopup,
                            popUpText = action.networks?.popUpText,
                        ),
                        type = typeOf<CryptoWithdrawDepositArg>(),
                    )
                )
            }

            is NetworkChooserSheetUiAction.OnDismissAuthWarningDialogs -> {
                currentState().uiModel?.let { model ->
                    updateModel(model.copy(authWarning = null))
                }
            }

            is NetworkChooserSheetUiAction.OnAuthWarningAction -> {
                // The route is captured first and the warning is cleared in every case; navigation
                // follows only for a non-null route, so a null route just closes the dialog.
                val route = action.route
                currentState().uiModel?.let { model ->
                    updateModel(model.copy(authWarning = null))
                }
                if (route != null) {
                    sendLooseState(LooseState.Navigation(route))
                }
            }

            is NetworkChooserSheetUiAction.NavigateBack -> {
                sendLooseState(LooseState.PopUp(false))
            }
        }
    }

    // Called directly when Google 2FA is already on; it returns without effect when there is no
    // model. A null coinInternalTransfer or an isDailyLimited that is not true both lead to
    // navigation.
    fun navigateToInternalTransfer() {
        val model = currentState().uiModel ?: return
        val dailyLimit = model.networks?.coinInternalTransfer

        // When the coin's daily transfer limit is reached the limit dialog is shown instead of navigating.
        // Its daily limit is shown, with "-" when empty.
        if (dailyLimit?.isDailyLimited == true) {
            updateModel(
                model.copy(
                    internalTransferLimitExceeded = true,
                    dailyLimit = dailyLimit.dailyLimit.orPlaceholder("-")
                )
            )
        } else {
            // The transfer route carries only the coin symbol, re-read from the current state,
            // with "-" standing in for an empty one.
            sendLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Wallet.InternalTransferRoute(
                        coinSymbol = currentState().uiModel?.symbol.orPlaceholder("-"),
                    )
                )
            )
        }
    }
}
