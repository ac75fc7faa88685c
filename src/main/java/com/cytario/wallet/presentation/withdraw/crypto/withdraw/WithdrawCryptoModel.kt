/*
 * Holds the whole state of the crypto withdrawal screen as one immutable value: the chosen coin
 * and network, the typed address, memo, amount and password with their messages, the address
 * lists, and flags for each dialog, sheet and scanner. Being a data class, any change yields a new
 * instance through copy rather than by changing fields. The companion factory builds the starting
 * state, so a screen begins from known blank inputs and closed overlays.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.NetworksBalance
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Represents the UI state for the CRYPTO WITHDRAWAL screen.
 * Handles fields, errors, network selection, balance, and sheets.
 */
internal data class WithdrawCryptoModel(
    val selectedCoin: Coin?,
    //input fields & errors
    val selectedAddress: AddressBook?,
    val walletAddress: String,
    val memoOrTag: String,
    val walletDescription: InfoType?,
    val memoDescription: InfoType?,
    val passwordFieldInfoType: InfoType?,
    val password: String,

    //dialogs +  empty state
    val showEmptyAddressBookError: Boolean,
    val showWithdrawDialog: Boolean,
    val showMemoWarning: Boolean,
    val showGoogleWarning: Boolean,

    //network + coin info
    val selectedNetwork: Network?,
    val withdrawAlert: String?,
    val isWhitelistEnabled: Boolean,
    val balance: NetworksBalance?,

    //ui state
    val balanceViewState: ViewState,
    val buttonViewState: ViewState,
    val dialogButtonViewState: ViewState,
    val passwordButtonViewState: ViewState,

    //slider + input amount
    val totalAmountHasFocus: Boolean,
    val withdrawAmount: String,
    val totalAmount: String,
    val sliderValue: Float,
    val amountDescription: InfoType?,
    val popupInfoType: ProFieldInfoType?,

    //address list
    val whitelistAddresses: PersistentList<AddressBook>,
    val regularAddresses: PersistentList<AddressBook>,

    //bottom sheets & codescanner
    val showAddressBookSheet: Boolean,
    val showQrCodeScanner: Boolean,
    val showPasswordSheet: Boolean,

    //is address book empty?
    val addressBookIsNotEmpty: Boolean
) : UiModel {

    /**
     * The companion is the usual way to get a first instance, since the primary constructor has no
     * defaults and needs every field.
     */
    companion object {
        /**
         * Because the constructor cannot be called with four or fewer arguments, a call such as
         * WithdrawCryptoModel(coin = c) resolves to this operator and reads like a constructor
         * call; any of the four arguments left out falls back to null or false.
         */
        operator fun invoke(
            coin: Coin? = null,
            network: Network? = null,
            withdrawAlert: String? = null,
            isWhitelistEnabled: Boolean = false
        ): WithdrawCryptoModel {
            // Only coin, network, alert and whitelist flag come from the caller; every dialog,
            // sheet and scanner flag starts false, and every ViewState starts as Content.
            // totalAmount starts as the text "0.0" while withdrawAmount starts empty, and the
            // slider starts at 0f. Both address lists start empty, which matches
            // addressBookIsNotEmpty starting false.
            return WithdrawCryptoModel(
                selectedCoin = coin,
                selectedAddress = null,
                walletAddress = "",
                memoOrTag = "",
                walletDescription = null,
                memoDescription = null,
                passwordFieldInfoType = null,
                password = "",
                showEmptyAddressBookError = false,
                showWithdrawDialog = false,
                showMemoWarning = false,
                selectedNetwork = network,
                balance = null,
                balanceViewState = ViewState.Content,
                buttonViewState = ViewState.Content,
                dialogButtonViewState = ViewState.Content,
                passwordButtonViewState = ViewState.Content,
                totalAmountHasFocus = false,
                withdrawAmount = "",
                totalAmount = "0.0",
                sliderValue = 0f,
                amountDescription = null,
                showAddressBookSheet = false,
                showQrCodeScanner = false,
                showPasswordSheet = false,
                withdrawAlert = withdrawAlert,
                addressBookIsNotEmpty = false,
                showGoogleWarning = false,
                whitelistAddresses = persistentListOf(),
                regularAddresses = persistentListOf(),
                popupInfoType = null,
                isWhitelistEnabled = isWhitelistEnabled,
            )
        }
    }
}
