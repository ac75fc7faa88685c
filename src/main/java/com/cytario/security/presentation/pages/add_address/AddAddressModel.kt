/*
 * Holds the whole add-address screen as one immutable UiModel. It keeps the entered text fields,
 * the chosen coin and network, the network sheet and list state, the whitelist flag and tab, and
 * an optional InfoType for each input field.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.dokar.sheets.BottomSheetValue
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * As a data class it is changed through copy, which keeps every field not named. networksToShow is
 * a PersistentList, so the list can't be changed in place.
 */
data class AddAddressModel(
    val coin: Coin?,
    val address: String,
    val networkQuery: String,
    val networkSheetState: BottomSheetValue,
    val memoOrTag: String,
    val networksToShow: PersistentList<AddressBookNetwork>,
    val selectedNetwork: AddressBookNetwork?,
    val title: String,
    val isWhitelist: Boolean,
    val selectedTab: WhitelistTab,
    val titleInfoType: InfoType?,
    val coinInfoType: InfoType?,
    val addressInfoType: InfoType?,
    val networkListViewState: ViewState,
    val memoOrTagInfoType: InfoType?,
    val buttonViewState: ViewState,
    val networkInfoType: InfoType?,
) : UiModel {
    /**
     * Starting state: all text is empty, nothing is selected, the sheet is collapsed, the Standard
     * tab is chosen and no field has an InfoType. The network list starts in Loading, while the
     * button starts in Content.
     */
    constructor() : this(
        coin = null,
        address = "",
        networkQuery = "",
        networkSheetState = BottomSheetValue.Collapsed,
        memoOrTag = "",
        networksToShow = persistentListOf(),
        selectedNetwork = null,
        title = "",
        isWhitelist = false,
        selectedTab = WhitelistTab.Standard,
        titleInfoType = null,
        coinInfoType = null,
        addressInfoType = null,
        networkListViewState = ViewState.Loading,
        memoOrTagInfoType = null,
        buttonViewState = ViewState.Content,
        networkInfoType = null,
    )
}
