/*
 * Shows a bottom sheet for filtering margin positions by order side and position status.
 * MarginPositionFilterSheet keeps its own editable copies of the incoming filters, seeds them
 * once, and passes the state holders and both callbacks to FilterSheetContent inside
 * CommonBottomSheet. FilterSections lays out the labelled side chooser and, when asked, the status
 * chooser.
 */
package com.garlania.bit24.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetContent
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus

import ir.myter.bit24.R

@Composable
fun MarginPositionFilterSheet(
    side: MarginOrderSide?,
    status: MarginPositionStatus? = MarginPositionStatus.ALL,
    onSelectedFilter: (MarginOrderSide?, MarginPositionStatus?) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    isActiveOrders: Boolean,
    hasFiltersOnThisContext : Boolean = true,
    onDismiss: () -> Unit
) {
    // Both holders start at ALL, so the first frame has a value before the effect below copies in
    // the caller's filters. Because they are remembered, they survive recomposition and keep the
    // user's edits while the sheet is shown.
    val currentSide = remember {mutableStateOf<MarginOrderSide?>(MarginOrderSide.ALL)}
    val currentStatus = remember { mutableStateOf<MarginPositionStatus?>(MarginPositionStatus.ALL) }

    // Keyed on Unit, this runs once when the sheet enters composition, so later changes to side or
    // status do not overwrite the user's picks. A null argument becomes ALL: side = null starts
    // the side chooser at ALL.
    LaunchedEffect(Unit) {
        currentSide.value = side ?: MarginOrderSide.ALL
        currentStatus.value = status ?: MarginPositionStatus.ALL
    }

    val title = stringResource(R.string.filters)
    CommonBottomSheet(
        title = title,
        onDismiss = onDismiss,
    ) {
        // The content gets the mutable holders themselves, not their values, so it can read and
        // change the selection directly. It reports the outcome through onSelectedFilter or
        // onDeclineFiltersClicked.
        FilterSheetContent(hasFiltersOnThisContext, currentSide, currentStatus, onDeclineFiltersClicked, onSelectedFilter)
    }
}

@Composable
fun FilterSections(
    side: MarginOrderSide?,
    status: MarginPositionStatus?,
    showStatusFilter: Boolean,
    onSideSelected: (MarginOrderSide) -> Unit,
    onStatusSelected: (MarginPositionStatus) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.side,
            style = currentTypography.label,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))
        // Choosers are always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The RTL provider wraps only the chooser, so the label above keeps the surrounding
            // layout direction.
            MarginOrderSideChooser(selectedSide = side, onSideSelected = onSideSelected)
        }
        // When showStatusFilter is false, the status label, its spacers and its chooser are all
        // skipped, leaving only the side section.
        if (showStatusFilter) {
            Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.status,
                style = currentTypography.label,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                MarginPositionStatusChooser(selectedStatus = status, onStatusSelected = onStatusSelected)
            }
        }
    }
}
