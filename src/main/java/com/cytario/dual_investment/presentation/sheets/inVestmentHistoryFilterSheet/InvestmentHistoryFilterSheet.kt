/*
 * Shows a bottom sheet of filters for investment history, where the user picks at most one
 * contract type and one investment status. The incoming type and status seed local draft state,
 * and chip taps change only that draft. Apply reports both draft values together through
 * onFilterClicked. Decline calls onDeclineFiltersClicked with no values. The sheet's action button
 * calls onDismiss.
 */
package com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType

import ir.myter.bit24.R

@Composable
fun InvestmentHistoryFilterSheet(
    type: ContractType?,
    status: InvestmentStatus?,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (ContractType?, InvestmentStatus?) -> Unit,
    onDismiss: () -> Unit
) {
    // The drafts are seeded once. remember has no key, so new type or status arguments that arrive
    // while the sheet stays composed leave the current selection as it is.
    val typeState = remember { mutableStateOf(type) }
    val statusState = remember { mutableStateOf(status) }

    // The apply lambda reads both drafts when it is tapped, not when it is composed, so the values
    // sent are the latest chip choices.
    CommonBottomSheet(title = stringResource(R.string.filters), onActionButtonClicked = onDismiss, content = {
        RatingFilterSheetContent(
            type = typeState, status = statusState,
            onDeclineFiltersClicked = onDeclineFiltersClicked,
            onFilterClicked = {
                onFilterClicked(typeState.value, statusState.value)
            })
    })
}

/**
 * The type and status chips (tapping the selected one clears it), then the buttons that clear all
 * filters or apply these two.
 */
@Composable
private fun RatingFilterSheetContent(
    type: MutableState<ContractType?>,
    status: MutableState<InvestmentStatus?>,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        Bit24ProText(text = stringResource(R.string.type))
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // Each ContractType entry gets one chip. Example: with A selected, tapping A sets
            // null; tapping B sets B. So the draft always holds null or exactly one entry.
            ContractType.entries.forEach { entry ->
                ProChip(title = stringResource(entry.titleRes, ""), enabled = type.value == entry, onClicked = {
                    type.value = entry.takeIf { type.value != it }
                })
            }
        }
        Bit24ProText(text = stringResource(R.string.status))
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // This follows the same single-choice rule as the type row, using each status's label
            // resource for the chip title.
            InvestmentStatus.entries.forEach { entry ->
                ProChip(title = stringResource(entry.label), enabled = status.value == entry, onClicked = {
                    status.value = entry.takeIf { status.value != it }
                })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // Decline only fires its callback. It does not reset the local drafts, so the caller
            // decides what clearing means and whether the sheet closes.
            Bit24ProNewButton(modifier = Modifier.weight(1f), type = ButtonType.TextButton(), textRes = R.string.declineFilters, onClick = onDeclineFiltersClicked)
            // Both buttons have weight 1f, so they split the row width equally.
            Bit24ProNewButton(modifier = Modifier.weight(1f), textRes = R.string.applyFilter, onClick = onFilterClicked)
        }
    }
}
