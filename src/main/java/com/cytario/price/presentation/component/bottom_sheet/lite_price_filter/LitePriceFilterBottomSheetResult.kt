/*
 * Pairs the chosen sort order and time interval into one value that kotlinx.serialization can
 * encode and decode as a whole.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import kotlinx.serialization.Serializable

@Serializable
data class LitePriceFilterBottomSheetResult(
    val selectedSortingOptions: SortingOptions,
    val selectedTimeIntervalOptions: TimeIntervalOptions,
)
