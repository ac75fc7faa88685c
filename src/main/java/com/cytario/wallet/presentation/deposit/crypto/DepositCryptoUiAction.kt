/*
 * Defines the events the crypto deposit screen sends as a sealed UiAction hierarchy, so a when
 * over them can be exhaustive. Events without input are data objects, and the rest are data
 * classes.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.content.Context

import com.cytario.core.ui.viewmodel.UiAction

sealed class DepositCryptoUiAction : UiAction {
    data object NavigateBack : DepositCryptoUiAction()
    data class OnCopyClicked(val context: Context, val text: String) : DepositCryptoUiAction()
    data object OnDepositSubmit : DepositCryptoUiAction()
    data class OnTxIdChanged(val txId: String) : DepositCryptoUiAction()
    data class OnQrCodeClicked(
        val code: String,
        val networkLayer: String
    ) : DepositCryptoUiAction()
    data object DismissPrivateWalletWarning : DepositCryptoUiAction()
    data object DismissNetworkDescription : DepositCryptoUiAction()
    data object NavigateToHome : DepositCryptoUiAction()


    /**
     * Each of these pairs with a show flag in DepositCryptoModel. The memo QR code dialog has a
     * single toggle, while the other two have separate show and dismiss events.
     */
    data object ShowMemoImportanceNoticeDialog :DepositCryptoUiAction()
    data object ToggleMemoQrCodeDialog : DepositCryptoUiAction()
    data object DismissMemoImportanceNoticeDialog : DepositCryptoUiAction()
    data object ShowHmstrMemoImportanceNoticeSheet : DepositCryptoUiAction()
    data object DismissHmstrMemoImportanceNoticeSheet : DepositCryptoUiAction()

    data object CheckPrivateWalletAlertDialog : DepositCryptoUiAction()
}
