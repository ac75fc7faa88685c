/*
 * The actions a filter-address screen sends to its view model: leaving, applying or resetting the
 * filters, and picking a coin, withdraw type or address type.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.WithdrawType

sealed class FilterAddressAction : UiAction {
    data object NavigateBack : FilterAddressAction()
    data object ApplyFilters : FilterAddressAction()
    data object ResetFilters : FilterAddressAction()
    /**
     * A null coin leaves the model with no selected coin, the same as the default model.
     */
    data class OnCoinSelected(val coin: Coin?) : FilterAddressAction()
    data class OnWithdrawTypeSelected(val type: WithdrawType) : FilterAddressAction()
    data class OnAddressTypeSelected(val type: AddressType) : FilterAddressAction()
}
