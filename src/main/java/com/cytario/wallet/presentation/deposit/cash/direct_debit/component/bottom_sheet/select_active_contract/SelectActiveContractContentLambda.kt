/*
 * Supplies two composable slots that the contract-picking sheet is built from. One is a header
 * whose close control sends Dismiss straight to the view model. The other is a list item whose
 * button sends OnNewContractClick through a passed callback. Neither slot reads the UI model, so
 * both render the same whatever contracts are loaded. The view model maps Dismiss to a pop-up
 * event and the new-contract click to navigation.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

// Sheet header; closing it dismisses the bottom sheet.
internal fun selectActiveContractContentLambda(
    viewModel: SelectActiveContractBottomSheetViewModel,
): @Composable (SelectActiveContractBottomSheetUiModel?) -> Unit = {
    BottomSheetHeader {
        // Uses the view model directly, unlike the new-contract item, which gets only an action
        // callback.
        viewModel.sendAction(SelectActiveContractBottomSheetUiActions.Dismiss)
    }
}

// List item with the button that opens the new contract screen.
internal fun newContractItemLambda(
    onAction: (SelectActiveContractBottomSheetUiActions) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Bit24ProNewButton(
        modifier = Modifier.padding(bottom = currentProDimensions.buttonBottomPadding),
        size = ButtonSize.Large,
        type = ButtonType.TextButton(Bit24Theme.currentColorSystem.textButtonColor),
        icon = R.drawable.plus_transparent,
        text = stringResource(R.string.newContract),
        textColor = Bit24Theme.currentColorSystem.buttonTextColor,
        textStyle = currentTypography.buttonTextStyle,
        contentColor = Bit24Theme.currentColorSystem.buttonContentColor,
        onClick = { onAction(SelectActiveContractBottomSheetUiActions.OnNewContractClick) },
    )
}
