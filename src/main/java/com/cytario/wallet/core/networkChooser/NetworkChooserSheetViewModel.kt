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
import com.cytario.wallet.core.viewModelExtension.loadTwoFaSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * Drives the network chooser bottom sheet: loads networks for one symbol and side, returns the
 * selection to the caller, and gates internal transfer behind 2FA.
 */
@HiltViewModel
internal class NetworkChooserSheetViewModel
constructor(
    private val getNetworksUseCase: GetNetworksUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val userUtil: UserUtil,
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
            transactionSide = TransactionSide.Deposit(),
        )
    )
) {

    // Route arguments must be applied before GetNetworks is sent, because that request reads
    // symbol and transactionSide from the current model.
    init {
        val route: NavRoutes.Wallet.NetworkChooserBottomSheetRoute =
            savedStateHandle.toRoute<NavRoutes.Wallet.NetworkChooserBottomSheetRoute>()

        val currentModel = _uiState.value.uiModel
        val updatedModel = currentModel?.copy(
            symbol = route.symbol,
            faName = route.faName,
            appIcon = route.appIcon,
            selectedCoinAlert = route.selectedCoinAlert,
            transactionSide = when (route.type) {
                "1" -> TransactionSide.Deposit()
                "2" -> TransactionSide.Withdraw()
                else -> TransactionSide.Deposit() // Default
            }
        )

        this.updateModel(updatedModel)

        sendAction(NetworkChooserSheetUiAction.GetNetworks)
    }

    override fun onAction(action: NetworkChooserSheetUiAction) {
        when (action) {
            is NetworkChooserSheetUiAction.GetNetworks -> {
                // ViewStateProvider and NetworkChooserResultMapper are given the model as it was
                // when the request started, so later model changes are not seen by them.
                _uiState.value.uiModel?.let { model ->
                    executeRequest(
                        request = getNetworksUseCase.getNetworks(
                            symbol = model.symbol.orPlaceholder("-"),
                            side = model.transactionSide
                        ),
                        viewState = ViewStateProvider(model, 0),
                        retryAction = NetworkChooserSheetUiAction.GetNetworks,
                        getResult = NetworkChooserResultMapper(model, 0),
                        showErrorDialog = true,
                        getError = NetworkChooserResultMapper(model, 1),
                    )
                }
            }

            is NetworkChooserSheetUiAction.OnInternalTransferClicked -> {
                // Reads the cached 2FA status; a missing status or settings counts as disabled and
                // triggers a fresh load.
                val google2faEnabled =
                    userUtil.twoFaStatusFlow.value?.settings?.google2faStatus == true

                if (google2faEnabled) {
                    navigateToInternalTransfer()
                } else {
                    // loadTwoFaSettings suspends, so it runs in viewModelScope and is cancelled
                    // with the view model.
                    viewModelScope.launch {
                        this@NetworkChooserSheetViewModel.loadTwoFaSettings(
                            getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                            updateModel = { updatedModel ->
                                updateModel(updatedModel)
                            },
                            getModel = { _uiState.value.uiModel },
                            onNavigate = { navRoute ->
                                sendLooseState(LooseState.Navigation(navRoute))
                            },
                            onAuthWarningAction = { authAction ->
                                when (authAction) {
                                    is NetworkChooserSheetUiAction.OnAuthWarningAction -> {
                                        sendAction(authAction)
                                    }

                                    is NetworkChooserSheetUiAction.OnDismissAuthWarningDialogs -> {
                                        sendAction(authAction)
                                    }

                                    else -> sendAction(authAction)
                                }
                            }
                        )
                    }
                }
            }

            is NetworkChooserSheetUiAction.OnDismissInternalTransferLimitDialog -> {
                // Clearing the flag hides the limit dialog; dailyLimit keeps its last value.
                _uiState.value.uiModel?.let { model ->
                    updateModel(model.copy(internalTransferLimitExceeded = false))
                }
            }

            is NetworkChooserSheetUiAction.OnNetworkSelected -> {
                // Sends the selection back to the previous screen instead of navigating forward. A
                // null networks group is replaced by an empty Networks, while hasPopup and
                // popupText stay null.
                sendLooseState(
                    LooseState.NavigateResultBack(
                        result = CryptoWithdrawDepositArg(
                            networkSelected = action.networks ?: Networks(),
                            data = action.network,
                            selectedCoinAlert = _uiState.value.uiModel?.selectedCoinAlert,
                            hasPopup = action.networks?.hasPopup,
                            popupText = action.networks?.popUpText,
                        ),
                        type = typeOf<CryptoWithdrawDepositArg>(),
                    )
                )
            }

            is NetworkChooserSheetUiAction.OnDismissAuthWarningDialogs -> {
                _uiState.value.uiModel?.let { model ->
                    updateModel(model.copy(authWarning = null))
                }
            }

            is NetworkChooserSheetUiAction.OnAuthWarningAction -> {
                // The warning is cleared before navigating so the dialog does not remain in state
                // when the user comes back.
                val route = action.route
                _uiState.value.uiModel?.let { model ->
                    updateModel(model.copy(authWarning = null))
                }
                if (route != null) {
                    sendLooseState(LooseState.Navigation(route))
                }
            }

            is NetworkChooserSheetUiAction.NavigateBack -> {
                // Closes the sheet with no result.
                sendLooseState(LooseState.PopUp(false))
            }
        }
    }

    // Does nothing if there is no model yet.
    private fun navigateToInternalTransfer() {
        val model = _uiState.value.uiModel ?: return
        val dailyLimit = model.networks?.coinInternalTransfer

        // When coinInternalTransfer is enabled the limit dialog is shown instead of navigating.
        // Its id is shown as the daily limit, with "-" when empty.
        if (dailyLimit?.enabled == true) {
            updateModel(
                model.copy(
                    internalTransferLimitExceeded = true,
                    dailyLimit = dailyLimit.id.orPlaceholder("-")
                )
            )
        } else {
            // The symbol is read from the state again rather than from model; an empty or missing
            // symbol becomes "-".
            sendLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Wallet.InternalTransferRoute(
                        symbol = _uiState.value.uiModel?.symbol.orPlaceholder("-"),
                    )
                )
            )
        }
    }
}
