/*
 * Holds the filter choices the screen shows: an optional coin plus a withdraw type and an address
 * type.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.WithdrawType

data class FilterAddressModel(
    val selectedCoin: Coin?,
    val withdrawType: WithdrawType,
    val addressType: AddressType
) : UiModel {
    /**
     * The default state has no coin and All for both types. The view model starts from it and
     * falls back to it when no model is present.
     */
    constructor() : this(
        selectedCoin = null,
        withdrawType = WithdrawType.All,
        addressType = AddressType.All
    )
}
