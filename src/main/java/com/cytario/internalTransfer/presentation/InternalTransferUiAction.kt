/*
 * Declares the closed set of events for the internal transfer flow as subtypes of UiAction. Events
 * without input are singleton data objects, and events that carry user input or a selection are
 * data classes holding that value.
 */
package com.cytario.internalTransfer.presentation

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction

/**
 * Because the interface is sealed, a when over an InternalTransferUiAction can list every case
 * without an else branch.
 */
sealed interface InternalTransferUiAction : UiAction {
    data object CheckUserMobile : InternalTransferUiAction

    data object CheckUserPassword : InternalTransferUiAction
    data class OnReceiverMobileEntered(val mobile: String) : InternalTransferUiAction
    data class OnContactSelected(val mobile: String) : InternalTransferUiAction
    /**
     * The amount stays a String here, so text typed by the user travels unparsed.
     */
    data class OnAmountEntered(val amount: String) : InternalTransferUiAction
    data class OnPasswordEntered(val password: String) : InternalTransferUiAction
    data class OnSliderValueChanged(val value: Float) : InternalTransferUiAction
    data object OnConfirmDetailsClicked : InternalTransferUiAction
    data object OnConfirmPasswordClicked : InternalTransferUiAction
    data object OnDismissPasswordSheetClicked : InternalTransferUiAction
    data object OnBackClicked : InternalTransferUiAction
    data class OnCopyClicked(val text: String) : InternalTransferUiAction
    data object OnShowContactsPermissionSheet: InternalTransferUiAction
    data object OnDismissContactsPermissionSheet: InternalTransferUiAction
    data object OnAcceptContactPermission: InternalTransferUiAction
    data object OnDeclineContactPermission: InternalTransferUiAction
    data object OnDismissInviteSheet: InternalTransferUiAction
    data object OnDismissWithdrawDetailsSheetClicked : InternalTransferUiAction
    data object OnMainConfirmClicked : InternalTransferUiAction
    /**
     * Unlike the On-prefixed events, these two objects name data requests rather than user
     * gestures.
     */
    data object GetInternalTransferData: InternalTransferUiAction
    data object GetCoinAssetsData: InternalTransferUiAction
    data object NavigateToNetworkChooserSheet: InternalTransferUiAction
    data object OnDepositClicked: InternalTransferUiAction
    /**
     * The networks collection may be null, while the chosen network is always present.
     */
    data class OnDepositNetworkClicked(
        val networks: Networks?,
        val network: Network
    ) : InternalTransferUiAction

}
