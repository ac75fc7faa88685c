/*
 * Builds the margin fee status filter: a bottom sheet that keeps its own selection and passes it
 * with the decline and select callbacks to BottomSheetFilterContent, and a titled status section
 * with one chip per status in rows of two. The section is laid out right to left, marks the chip
 * equal to the given status, and reports taps through onSelect without keeping state of its own.
 */
package com.cytario.wallet_history.presentation.marginWallet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.BottomSheetFilterContent
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import ir.myter.bit24.R

@Composable
fun MarginFeeFilterSheet(
    status: MarginFeeStatus?,
    onSelectedFilter: (MarginFeeStatus) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered across recompositions, so a later change to the status parameter does not reset
    // what the sheet holds.
    val selection = remember { mutableStateOf(MarginFeeStatus.ALL) }
    // Keyed on Unit, this runs once after the first composition and copies status, or ALL when it
    // is null, into selection; the first frame is drawn with ALL.
    LaunchedEffect(Unit) {
        selection.value = status ?: MarginFeeStatus.ALL
    }
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismiss
    ) {
        // Passes the state holder itself rather than its current value.
        BottomSheetFilterContent(selection, onDeclineFiltersClicked, onSelectedFilter)
    }
}

@Composable
internal fun MarginFeeStatusSection(
    status: MarginFeeStatus?,
    onSelect: (MarginFeeStatus) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textResourceId = R.string.status,
            style = currentTypography.titleMedium,
            maxLines = 1
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions.verticalSpacing)
        )
        // Right to left puts the first chip, ALL, at the right end of the first row.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MarginFeeFilterContent(status = status, onSelect = onSelect)
        }
    }
}

/** The statuses' chips, two a row (the source form of the compiled MarginFeeFilterContent). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MarginFeeFilterContent(status: MarginFeeStatus?, onSelect: (MarginFeeStatus) -> Unit) {
    // With two items a row and weight(1f) on each chip, the two chips in a row share its width
    // equally; five statuses give rows of 2, 2 and 1, and the lone last chip fills its row.
    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        maxItemsInEachRow = 2,
    ) {
        // The label when has no else branch, so it covers every enum entry; adding a status will
        // not compile until it gets a label here.
        MarginFeeStatus.entries.forEach { entry ->
            val label = when (entry) {
                MarginFeeStatus.ALL -> R.string.all
                MarginFeeStatus.IN_PROGRESS -> R.string.in_progress_status
                MarginFeeStatus.RETURNED -> R.string.returned_status
                MarginFeeStatus.CANCELED -> R.string.canceled_status
                MarginFeeStatus.LIQUIDATED -> R.string.liquidated_status
            }
            // enabled is true only for the chip equal to status, so a null status leaves every
            // chip false; each click reports its own entry, even the one already matching.
            ProChip(modifier = Modifier.weight(1f), title = stringResource(label), enabled = status == entry, onClicked = { onSelect(entry) })
        }
    }
}
