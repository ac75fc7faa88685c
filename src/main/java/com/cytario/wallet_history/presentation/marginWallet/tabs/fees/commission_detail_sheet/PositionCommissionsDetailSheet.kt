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
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ProButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet_history.R
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.component.CommissionDetailItem

@Composable
fun PositionCommissionsDetailSheet(
    marginOrderId: String,
    model: PositionCommissionsDetailsSheetViewModel = hiltViewModel(),
    onDismissSheet: () -> Unit,
) {
    // Keyed on the order id, so the fetch runs once per id and reruns only when the sheet is shown
    // for a different order, not on every recomposition.
    LaunchedEffect(key1 = marginOrderId) {
        model.sendAction(CommissionDetailSheetUiAction.GetPositionCommissionsDetail(marginOrderId))
    }

    CommonScreen(
        model.uiState.collectAsStateWithLifecycle(),
        model.uiEvents,
        { uiAction -> model.sendAction(uiAction) },
        backgroundColor = Bit24Theme.currentColorSystem().backgroundColor,
        content = { uiModel ->
            val q = currentProDimensions()
            Column {
                // Weight 1 lets the list take only the height left after the button, so the button
                // stays visible however long the list is.
                LazyColumn(Modifier.weight(1f)) {
                    items(uiModel.commissionDetailList) {
                        CommissionDetailItem(detail = it)
                        // The spacer is emitted inside each item, so a gap also follows the last
                        // entry.
                        spacerHeightEnd(itemSpacing = currentProDimensions().itemSpacing)
                    }
                }
                // The button only dismisses the sheet; it sends no action to the view model.
                ProButton(
                    stringResource(R.string.validate),
                    onClick = onDismissSheet,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = q.contentExtraHorizontalPadding),
                )
            }

        }
    )
}
