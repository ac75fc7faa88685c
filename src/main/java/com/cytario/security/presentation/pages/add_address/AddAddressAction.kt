/*
 * Each user event on the add-address page is one subtype of this sealed UiAction, so a when over
 * it can cover every case. Input events carry the new text, selection or tab, while clicks,
 * toggles and retries carry no data.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.dokar.sheets.BottomSheetValue

sealed class AddAddressAction : UiAction {
    data object AddAddressClicked : AddAddressAction()
    data object NavigateBack : AddAddressAction()
    data class EnteredTitle(val title: String) : AddAddressAction()
    /**
     * The coin and network are nullable, so these actions can also carry no selection.
     */
    data class SelectCoin(val coin: Coin?) : AddAddressAction()
    data class EnteredAddress(val address: String) : AddAddressAction()
    data class EnteredNetworkQuery(val query: String) : AddAddressAction()
    data class SelectNetwork(val network: AddressBookNetwork?) : AddAddressAction()
    /**
     * Carries the sheet's BottomSheetValue so that it can be kept in the model's
     * networkSheetState.
     */
    data class UpdateNetworkSheetState(val state: BottomSheetValue) : AddAddressAction()
    data class EnteredMemoOrTag(val memoOrTag: String) : AddAddressAction()
    data object ToggleAddAddressAsWhitelist : AddAddressAction()
    data class SelectTab(val tab: WhitelistTab) : AddAddressAction()
    data object TryGettingNetworksAgain : AddAddressAction()
    data object NetworkDropDownClicked : AddAddressAction()
}
