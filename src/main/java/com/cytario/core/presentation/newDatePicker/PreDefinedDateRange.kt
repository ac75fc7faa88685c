/*
 * Names the preset lookback ranges offered as shortcuts; all lists every one, from 90 days down to
 * 7.
 */
package com.cytario.core.presentation.newDatePicker

sealed interface PreDefinedDateRange {
    data object Last90Days : PreDefinedDateRange
    data object Last60Days : PreDefinedDateRange
    data object Last30Days : PreDefinedDateRange
    data object Last7Days : PreDefinedDateRange

    companion object {
        val all: List<PreDefinedDateRange> = listOf(Last90Days, Last60Days, Last30Days, Last7Days)
    }
}
