/*
 * Maps each add-address updater type to a view-state change, using the base class's copyState. The
 * add button is switched between Loading and Content, and the network list can be set back to
 * Loading.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.ui.component.ViewState

class AddAddressStateUpdater(private val viewModel: AddAddressViewModel) : UpdateULooseViewStateWithType<AddAddressModel, AddAddressViewModel>(viewModel) {
    override fun updateLooseViewStateByEnum(updateType: StateUpdaterType) {
        // Only these three types are matched, so any other StateUpdaterType passes through and
        // leaves the model unchanged.
        when(updateType) {
            is AddAddressStateUpdaterType.AddAddressButtonLoading -> {
                copyState(buttonViewState = ViewState.Loading)
            }
            is AddAddressStateUpdaterType.AddAddressButtonContent -> {
                copyState(buttonViewState = ViewState.Content)
            }
            is AddAddressStateUpdaterType.AddressNetworkListLoading -> {
                copyState(networkListViewState = ViewState.Loading)
            }
        }
    }
}
