/*
 * Confirm handler for a date-range picker. It reads the picker's states, rejects a custom range
 * whose start is after its end, builds a `SelectedRange` and then calls `onResult` followed by
 * `onConfirm`. A preset in `presetState` decides the result type ahead of `pickTypeState`, but the
 * order check depends only on `pickTypeState`.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.runtime.MutableState
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.domain.util.PersianDate
import com.cytario.core.ui.toaster.GlobalToastManager
import com.cytario.core.ui.toaster.ToastEvent
import com.cytario.util.common.ext.normalizeNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * `message` is the toast text for the start-after-end case. If `toastManager` is null, no toast
 * appears, but the handler still stops without a result.
 */
class DateRangeConfirmAction(
    val scope: CoroutineScope,
    val onConfirm: () -> Unit,
    val onResult: (SelectedRange?) -> Unit,
    val pickTypeState: MutableState<PickType?>,
    val startDateState: MutableState<PersianCalendar?>,
    val endDateState: MutableState<PersianCalendar?>,
    val toastManager: GlobalToastManager?,
    val message: String,
    val presetState: MutableState<PreDefinedDateRange?>
) : () -> Unit {
    override fun invoke() {
        // The order check only runs when a pick type is set, and it needs both dates then; a null
        // date stops without a result.
        if (pickTypeState.value != null) {
            // A date string is split on "/" after `normalizeNumber`, so "1402/05/09" gives year
            // 1402, month 5 and day 9. A part that is not a number makes `toInt` throw
            // `NumberFormatException`.
            val start = startDateState.value?.shortDateString?.normalizeNumber()?.split("/") ?: return
            val end = endDateState.value?.shortDateString?.normalizeNumber()?.split("/") ?: return
            // Malformed date strings: nothing is reported
            if (start.size != 3 || end.size != 3) {
                return
            }
            val startDate = PersianDate.fromPersian(
                start[0].toInt(),
                start[1].toInt(),
                start[2].toInt()
            )
            val endDate = PersianDate.fromPersian(
                end[0].toInt(),
                end[1].toInt(),
                end[2].toInt()
            )
            // Start after end: show the error and stop without a result
            if (startDate.date.isAfter(endDate.date)) {
                // The toast is shown inside `scope.launch`, so `invoke` returns at once while the
                // coroutine runs.
                scope.launch {
                    toastManager?.show(ToastEvent(message, null, true, null, null))
                }
                // Neither onConfirm nor onResult is called for this error path.
                return
            }
        }
        // When a preset is set, both dates must be non-null or the `!!` operators throw
        // `NullPointerException`. If no pick type is set, the order check above never ran for
        // these dates.
        val selectedRange: SelectedRange?
        if (presetState.value != null) {
            val predefinedRange = presetState.value
            selectedRange = if (predefinedRange == PreDefinedDateRange.Last30Days) {
                SelectedRange.Last30Days(
                    startDateState.value!!.shortDateString.normalizeNumber(),
                    endDateState.value!!.shortDateString.normalizeNumber()
                )
            } else if (predefinedRange == PreDefinedDateRange.Last60Days) {
                SelectedRange.Last60Days(
                    startDateState.value!!.shortDateString.normalizeNumber(),
                    endDateState.value!!.shortDateString.normalizeNumber()
                )
            } else if (predefinedRange == PreDefinedDateRange.Last7Days) {
                SelectedRange.Last7Days(
                    startDateState.value!!.shortDateString.normalizeNumber(),
                    endDateState.value!!.shortDateString.normalizeNumber()
                )
            } else if (predefinedRange == PreDefinedDateRange.Last90Days) {
                SelectedRange.Last90Days(
                    startDateState.value!!.shortDateString.normalizeNumber(),
                    endDateState.value!!.shortDateString.normalizeNumber()
                )
            } else if (predefinedRange != null) {
                // Reached for any preset value other than the four handled above.
                throw NoWhenBranchMatchedException()
            } else {
                null
            }
        } else if (pickTypeState.value != null) {
            // The early returns above have already ensured that both dates are non-null in this
            // branch.
            selectedRange = SelectedRange.CustomRange(
                startDateState.value!!.shortDateString.normalizeNumber(),
                endDateState.value!!.shortDateString.normalizeNumber()
            )
        } else {
            // With neither a preset nor a pick type, `onResult` receives null and `onConfirm`
            // still runs.
            selectedRange = null
        }
        // `onResult` is always called before `onConfirm`, so the result is delivered before the
        // confirm callback runs.
        onResult(selectedRange)
        onConfirm()
    }
}
