/*
 * Holds the chosen date range, tagged with the preset that produced it or marked CustomRange.
 * Every variant carries the same two nullable date strings.
 */
package com.cytario.core.presentation.newDatePicker

sealed interface SelectedRange {
    /**
     * Dates are plain strings; createLast90DaysRange fills them with Persian short date strings.
     */
    val startDate: String?
    val endDate: String?

    data class Last90Days(override val startDate: String?, override val endDate: String?) : SelectedRange
    data class Last60Days(override val startDate: String?, override val endDate: String?) : SelectedRange
    data class Last30Days(override val startDate: String?, override val endDate: String?) : SelectedRange
    data class Last7Days(override val startDate: String?, override val endDate: String?) : SelectedRange
    data class CustomRange(override val startDate: String?, override val endDate: String?) : SelectedRange
}
