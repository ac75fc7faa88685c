/*
 * Draws the spot history filter bottom sheet. The sheet holds a local draft of the order status,
 * and the status chips edit that draft. Only the confirm button passes the draft out;
 * clear-filters and the sheet's action button call their own callbacks without reading it. The
 * status section lists every SpotStatus as a chip in a right-to-left flow row.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import ir.myter.bit24.R

@Composable
fun SpotHistoryFilterSheet(
    modifier: Modifier = Modifier,
    selectedStatus: SpotStatus,
    onFilterClicked: (SpotStatus) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {
    // The draft is seeded once from selectedStatus with no key. A later change to selectedStatus
    // while the sheet stays composed does not reset it.
    val tempStatus = remember { mutableStateOf(selectedStatus) }

    // The action button dismisses the sheet without applying any unconfirmed draft.
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismissSheet,
    ) {
        // The status chips edit the local copy; confirm applies it, clear drops the filter.
        Column(Modifier.fillMaxWidth().padding(currentProDimensions().horizontalPadding)) {
            SpotStatusSection(tempStatus.value) { tempStatus.value = it }
            Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = { onFilterClicked(tempStatus.value) })
                // Clearing leaves the draft as it is, so the draft keeps the last chip choice
                // while the sheet stays open.
                Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineFiltersClicked)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SpotStatusSection(
    selectedStatus: SpotStatus,
    onStatusTempSelected: (SpotStatus) -> Unit
) {
    stringResourceText(
        modifier = Modifier.fillMaxWidth(1f),
        textResourceId = R.string.status,
        style = currentTypography().bodyMedium
    )

    // Forces right-to-left layout for the chips, whatever the device's layout direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
            // Chips follow the enum's declaration order, and only the chip equal to selectedStatus
            // gets enabled set to true.
            SpotStatus.entries.forEach { status ->
                ProChip(title = stringResource(status.titleRes), enabled = selectedStatus == status, onClicked = { onStatusTempSelected(status) })
            }
        }
    }
}
