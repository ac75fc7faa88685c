/*
 * Defines the actions the price filter sheet's view model handles: two selection changes that edit
 * the pending choice, dismissing, applying the choice, and loading the initial choice from the
 * route.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions

sealed interface LitePriceFilterBottomSheetUiActions : UiAction {

    data class OnSortingOptionSelected(val sortingOption: SortingOptions) : LitePriceFilterBottomSheetUiActions

    data class OnTimeSortTempSelected(val timeIntervalOptions: TimeIntervalOptions) :
        LitePriceFilterBottomSheetUiActions

    data object Dismiss : LitePriceFilterBottomSheetUiActions

    data object ApplyFilters : LitePriceFilterBottomSheetUiActions

    data object SetParams : LitePriceFilterBottomSheetUiActions

}
