package com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cytario.bot.presentation.ranking.components.RatingFilterSheetContent
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType

import ir.myter.bit24.R

/**
 * Filter sheet that edits a local copy of type and status and reports both only when the filter
 * button is pressed.
 */
@Composable
fun InvestmentHistoryFilterSheet(
    type: ContractType?,
    status: InvestmentStatus?,
    onDeclineFiltersClicked: () -> Unit,
    onFilterClicked: (ContractType?, InvestmentStatus?) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered without a key, so later changes to the parameters are ignored while this sheet
    // stays composed.
    val typeState = remember { mutableStateOf(type) }
    val statusState = remember { mutableStateOf(status) }

    // Dismissing or declining never reports the local edits; only the filter callback passes them
    // out.
    CommonBottomSheet(title = stringResource(R.string.filters), onDismiss = onDismiss, content = {
        RatingFilterSheetContent(
            type = typeState, status = statusState,
            onDeclineFiltersClicked = onDeclineFiltersClicked,
            onFilterClicked = {
                onFilterClicked(typeState.value, statusState.value)
            })
    })
}
