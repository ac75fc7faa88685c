/*
 * Names the actions the chooser's view model handles: refresh and retry refetch the address book,
 * and UpdateData first changes coin and network.
 */
package com.cytario.security.presentation.components.addressBookChooser

import com.cytario.core.ui.viewmodel.UiAction

sealed class AddressBookChooserUiAction : UiAction {
    data object OnRefresh : AddressBookChooserUiAction()
    data object OnRetry : AddressBookChooserUiAction()
    data class UpdateData(val selectedCoinSymbol: String, val selectedNetworkName: String) :
        AddressBookChooserUiAction()
}
