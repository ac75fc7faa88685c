/*
 * Shows a sheet that lists the commission details of one margin order, with a button that closes
 * it. On entering composition, it asks the view model to load the details for the given order id.
 * The view model's state is then collected with lifecycle awareness and rendered through
 * CommonScreen, which hands each list entry to CommissionDetailItem. The button does not touch the
 * view model; it only calls onDismissSheet.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.component.CommissionDetailItem

@Composable
fun PositionCommissionsDetailSheet(
    marginOrderId: String,
    model: PositionCommissionsDetailsSheetViewModel = hiltViewModel(),
    onDismissSheet: () -> Unit,
) {
    // Keyed on marginOrderId, so the request is sent once when the sheet first composes and again
    // only if the id changes; ordinary recompositions do not refetch.
    LaunchedEffect(key1 = marginOrderId) {
        model.sendAction(CommissionDetailSheetUiAction.GetPositionCommissionsDetail(marginOrderId))
    }

    CommonScreen(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = { uiAction: CommissionDetailSheetUiAction -> model.sendAction(uiAction) },
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem().backgroundColor,
        content = { uiModel ->
            val q = currentProDimensions()
            Column {
                // A bounded height keeps the button visible however long the list is (the sheet
                // measures its content unbounded, where a weighted lazy list can't be measured).
                LazyColumn(Modifier.heightIn(max = 480.dp)) {
                    // A Spacer follows every item, the last one included, so there is always a gap
                    // before the button.
                    items(uiModel.commissionDetailList) {
                        CommissionDetailItem(commissionDetail = it)
                        Spacer(Modifier.height(currentProDimensions().itemSpacing))
                    }
                }
                // Sits outside the LazyColumn, so it does not scroll away with the items.
                Bit24ProNewButton(
                    text = stringResource(R.string.validate),
                    onClick = onDismissSheet,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = q.contentHorizontalPadding),
                )
            }

        }
    )
}
