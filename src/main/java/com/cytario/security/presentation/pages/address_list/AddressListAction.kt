/*
 * Lists the events the address-list screen sends to its view model as UiAction values. The class
 * is sealed, so a when over it can cover every case. Data objects carry no payload. The data
 * classes carry what the handler needs: the AddressBook entry to toggle or delete, the typed
 * query, or the isRefresh flag for a list load.
 */
package com.cytario.security.presentation.pages.address_list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.addressBook.domain.entity.AddressBook

sealed class AddressListAction : UiAction {
    data object OnRefresh : AddressListAction()
    data object OnRetry : AddressListAction()
    data class OnToggleAddressSafeWithdraw(val address: AddressBook) : AddressListAction()
    data object OnToggleMainWhitelistStatus : AddressListAction()
    data object DismissDialog : AddressListAction()
    data object OnDialogActionButtonClicked : AddressListAction()
    data class OnDeleteAddressClicked(val address: AddressBook) : AddressListAction()
    data object OnFilterClicked : AddressListAction()
    data class OnEnteredQuery(val query: String) : AddressListAction()
    data object NavigateBack : AddressListAction()
    data object AddNewAddressClicked : AddressListAction()
    data class GetAddressList(val isRefresh: Boolean) : AddressListAction()
    data object OnClearFilters : AddressListAction()
}
