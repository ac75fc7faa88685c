/*
 * Holds the sheet's chosen sort order and time interval; the view model replaces it with a copy on
 * each change.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions

data class LitePriceFilterBottomSheetUiModel(
    val selectedSortingOptions: SortingOptions,
    val selectedTimeIntervalOptions: TimeIntervalOptions
) : UiModel
