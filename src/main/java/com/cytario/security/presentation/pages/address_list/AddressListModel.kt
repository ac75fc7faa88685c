/*
 * Holds the immutable UI state of the address-list screen: search query, main whitelist status,
 * optional warning dialog, active-filter flag, paged addresses and dialog visibility.
 */
package com.cytario.security.presentation.pages.address_list

import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.services.lite.addressBook.domain.entity.AddressBook

data class AddressListModel(
    val query: String,
    val mainWhitelistStatus: WhitelistStatus,
    val warningDialog: WhitelistDialogType?,
    val hasActiveFilters: Boolean,
    val pagingState: PagingState<AddressBook>,
    val shouldShowDialog: Boolean,
) : UiModel {
    /**
     * The no-argument constructor gives the starting state. The query is empty, the whitelist is
     * DeActivated, there is no dialog and no filter, and paging starts with isLoading true, so the
     * first frame shows loading instead of an empty list.
     */
    constructor() : this(
        query = "",
        mainWhitelistStatus = WhitelistStatus.DeActivated,
        warningDialog = null,
        hasActiveFilters = false,
        pagingState = PagingState(isLoading = true),
        shouldShowDialog = false
    )
}
