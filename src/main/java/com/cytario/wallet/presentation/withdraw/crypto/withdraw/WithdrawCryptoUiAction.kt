/*
 * Lists every event the withdraw-crypto screen can send to its view model, as one sealed hierarchy
 * so a when over it can cover all cases without an else branch. Events with no data are data
 * objects, single shared instances that print their own name, while events carrying input are data
 * classes whose equality follows their fields.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.addressBook.domain.entity.AddressBook

sealed class WithdrawCryptoUiAction: UiAction {
    data object OnRefresh : WithdrawCryptoUiAction()
    data object GetAssetDetails : WithdrawCryptoUiAction()
    data object GetAddressBookData : WithdrawCryptoUiAction()
    data class OnWithdrawAmountChanged(val amount: String) : WithdrawCryptoUiAction() {
        // The slider is always updated, so its flag is part of the hash and text as a constant
        override fun hashCode(): Int {
            // Equality is still generated from amount alone, and equal amounts give equal hashes
            // here, so the two stay consistent; on the JVM true hashes to 1231, so an amount whose
            // hash is 10 yields 10*31+1231 = 1541.
            return amount.hashCode() * 31 + true.hashCode()
        }

        override fun toString(): String {
            return "OnWithdrawAmountChanged(amount=$amount, updateSlider=true)"
        }
    }

    data class OnEnteredWalletAddress(val address: String) : WithdrawCryptoUiAction()
    data class OnEnteredMemoOrTag(val memoOrTag: String) : WithdrawCryptoUiAction()
    data class OnEnteredPassword(val password: String) : WithdrawCryptoUiAction()
    data class OnWithdrawAmountPercentChanged(val percent: Float) : WithdrawCryptoUiAction()
    data object Back : WithdrawCryptoUiAction()
    data object OnManageAddressesClicked : WithdrawCryptoUiAction()
    data object ShowQrCodeScanner: WithdrawCryptoUiAction()
    data object ShowAddressBookSheet: WithdrawCryptoUiAction()
    data class ShowWithdrawDialog(val isForceMemo: Boolean) : WithdrawCryptoUiAction()
    data object DismissWithdrawDialog : WithdrawCryptoUiAction()
    data object DismissPasswordSheet : WithdrawCryptoUiAction()
    data object DismissQrCodeScanner : WithdrawCryptoUiAction()
    data object DismissAddressBookSheet : WithdrawCryptoUiAction()
    data object OnConfirmWithdraw : WithdrawCryptoUiAction()
    data object OnConfirmPassword : WithdrawCryptoUiAction()
    data object OnDismissMemoWarningDialog: WithdrawCryptoUiAction()
    data object OnSkipMemoField : WithdrawCryptoUiAction()
    data object OnAddNewAddress : WithdrawCryptoUiAction()
    data class OnAmountFieldFocusChanged(val isFocused: Boolean) : WithdrawCryptoUiAction()
    /**
     * Equality of this event depends on the equals of the carried AddressBook entry.
     */
    data class OnSelectFromAddressBook(val address: AddressBook) : WithdrawCryptoUiAction()
    data object OnCameraPermissionNotGranted : WithdrawCryptoUiAction()
    data object DismissGoogleWarning : WithdrawCryptoUiAction()
    data object OnGoogleWarningActionButtonClicked : WithdrawCryptoUiAction()


}
