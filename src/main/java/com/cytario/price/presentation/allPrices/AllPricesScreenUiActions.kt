/*
 * Actions the all-prices view model handles: going back, following outside side changes, and
 * toggling.
 */
package com.cytario.price.presentation.allPrices

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AllPricesScreenUiActions : UiAction {

    data object NavigateBack : AllPricesScreenUiActions

    data object ObserveTabChange : AllPricesScreenUiActions

    data object ToggleTextSwitcherSide : AllPricesScreenUiActions
}
