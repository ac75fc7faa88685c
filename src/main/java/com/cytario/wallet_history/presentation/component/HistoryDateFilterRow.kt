package com.cytario.wallet_history.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * The history tabs' filter row with its date range sheet: the date button opens the sheet; a range
 * chosen, or cleared (null), closes it before it reaches [onDateSelected]. The filters button shows
 * only with [onFiltersClicked].
 */
@Composable
fun HistoryDateFilterRow(
    range: SelectedRange?,
    onDateSelected: (SelectedRange?) -> Unit,
    showBadge: Boolean = false,
    onFiltersClicked: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val dateSheet = rememberBottomSheetState()
    OrdersHistoryFilterRow(
        showCancel = false,
        showMarket = false,
        showFilters = onFiltersClicked != null,
        showBadge = showBadge,
        range = range ?: createLast90DaysRange(),
        onFiltersClicked = onFiltersClicked ?: {},
        onDateRangeClicked = { scope.launch { dateSheet.expand() } },
    )
    Bit24ProBottomSheet(sheetState = dateSheet) {
        DateSelectionSection(
            onSelectedRange = { selected -> scope.launch { dateSheet.collapse(); onDateSelected(selected) } },
            range = range,
            index = 0,
            onCancelRange = { scope.launch { dateSheet.collapse(); onDateSelected(null) } },
            onDismiss = { scope.launch { dateSheet.collapse() } },
        )
    }
}
