/*
 * Renders a withdrawal confirmation bottom sheet. The view model's uiState flow is collected and
 * handed to CommonScreen, along with looseStateFlow events and the sendAction callback, and
 * CommonBottomSheet passes the UI model on to ConfirmWithdrawDetailContent. The content keeps no
 * state of its own: it reads the amounts and button state from the model and reports user intent
 * only through the action lambda. CloseSheet comes from the sheet's header action and
 * ProcessWithdraw from the confirm button. DetailRow lays out one amount beside its label.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ConfirmWithdrawDetailBottomSheet(
    model: ConfirmWithdrawDetailBottomSheetViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so the flow is not collected while the screen is below the
    // started state. The State object itself is passed on, so CommonScreen reads the latest model
    // when it recomposes.
    val uiModel = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = LocalNavController.current,
        uiState = uiModel,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.background,
    ) {
        // Closing goes through the view model as an action rather than being handled here, so any
        // dismissal logic stays in one place.
        CommonBottomSheet(
            title = stringResource(R.string.confirmWithdraw, ""),
            onActionButtonClicked = { model.sendAction(ConfirmWithdrawDetailBottomSheetUiActions.CloseSheet) },
        ) { ConfirmWithdrawDetailContent(it, model::sendAction) }
    }
}

@Composable
fun ConfirmWithdrawDetailContent(
    model: ConfirmWithdrawDetailBottomSheetUiModel,
    action: (ConfirmWithdrawDetailBottomSheetUiActions) -> Unit,
) {

    // The column only adds side padding; vertical gaps come from the explicit spacers between
    // items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        // The amounts are already formatted strings, and only the localized currency word is
        // appended after a space. For example, a paymentAmount of "500,000" shows as "500,000"
        // followed by that word.
        DetailRow(value = "${model.paymentAmount} ${stringResource(R.string.toman)}", labelRes = R.string.requestedPrice)
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        DetailRow(value = "${model.paymentFee} ${stringResource(R.string.toman)}", labelRes = R.string.gateway_fee_shaparak)
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.outlineTertiary)
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        Bit24ProText(
            text = stringResource(R.string.finalIrtWithdrawalAmount),
            style = currentTypography.body2,
            color = Bit24Theme.currentColorSystem.textSecondary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // Unlike the detail rows, the final amount goes in through the string resource's format
        // argument, so the resource controls where the number sits in the text.
        Bit24ProText(
            text = stringResource(R.string.priceInToman, model.finalAmount),
            style = currentTypography.title4,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        // buttonViewState from the model sets the button's state. A click only sends
        // ProcessWithdraw, and the view model decides what happens next.
        Bit24ProNewButton(
            text = R.string.acceptAndRequest, size = ButtonSize.Large, modifier = Modifier.fillMaxWidth(),
            viewState = model.buttonViewState,
            onClick = { action(ConfirmWithdrawDetailBottomSheetUiActions.ProcessWithdraw) }
        )

        // The bottom gap uses the horizontal padding value, so the space under the button matches
        // the side margins.
        Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
    }
}

@Composable
fun DetailRow(value: String, labelRes: Int, modifier: Modifier = Modifier) {
    // SpaceBetween pushes the value to the start edge and the label to the end edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Bit24ProText(text = value, style = currentTypography.body2)
        Bit24ProText(
            text = stringResource(labelRes), style = currentTypography.body2,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
    }
}
