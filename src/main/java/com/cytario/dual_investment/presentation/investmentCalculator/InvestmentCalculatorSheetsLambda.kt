/*
 * Renders the calculator's three bottom sheets and its scrollable content from an optional model.
 * A boolean flag on the model controls each sheet's visibility. A LaunchedEffect keyed on that
 * flag expands or collapses the sheet's remembered state whenever the flag changes. Dismiss
 * callbacks only report actions through onAction. When the model is null, neither the sheets nor
 * the content are composed.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.authorization.core.presentation.dialog.UnAuthorizedUserDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.rememberBottomSheetState

internal class InvestmentCalculatorSheetsLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit
) {
    @Composable
    operator fun invoke(
        model: InvestmentCalculatorModel?,
        snackbarState: SnackbarHostState
    ) {
        // The three states are remembered before the null check, so they keep their identity
        // across recompositions even when the model is null.
        val sheetStateActionSelection = rememberBottomSheetState()
        val sheetStateAuth = rememberBottomSheetState()
        val sheetStateContractNotFound = rememberBottomSheetState()

        if (model != null) {
            /* ---------------- Action selection ---------------- */
            LaunchedEffect(model.showDepositMethodChooserSheet) {
                // The effect restarts only when the flag's value changes. Only an explicit true
                // expands the sheet, and both false and null collapse it.
                if (model.showDepositMethodChooserSheet == true) {
                    sheetStateActionSelection.expand()
                } else {
                    sheetStateActionSelection.collapse()
                }
            }

            /* ---------------- Auth ---------------- */
            LaunchedEffect(model.showAuthDialog) {
                // Same rule as the action-selection sheet: true expands, and false or null
                // collapses.
                if (model.showAuthDialog == true) {
                    sheetStateAuth.expand()
                } else {
                    sheetStateAuth.collapse()
                }
            }

            /* ---------------- Contract not found ---------------- */
            LaunchedEffect(model.showContractNotFoundSheet) {
                // Same rule again: only a true flag shows the not-found sheet.
                if (model.showContractNotFoundSheet == true) {
                    sheetStateContractNotFound.expand()
                } else {
                    sheetStateContractNotFound.collapse()
                }
            }

            /* ---------------- Sheets rendering ---------------- */

            Bit24ProBottomSheet(
                state = sheetStateActionSelection,
                onDismiss = { onAction(InvestmentCalculatorAction.OnDismissSheet) },
                content = {
                    InvestmentCalculatorActionSheet(
                        onAction = onAction
                    )
                }
            )

            // The dialog's own dismiss and login callbacks send OnDismissAuth and NavigateToLogin.
            // Closing the sheet also sends OnDismissAuth, so both ways of closing report the same
            // action.
            Bit24ProBottomSheet(
                state = sheetStateAuth,
                onDismiss = { onAction(InvestmentCalculatorAction.OnDismissAuth) },
                content = {
                    UnAuthorizedUserDialog(
                        model.authType,
                        { onAction(InvestmentCalculatorAction.OnDismissAuth) },
                        { onAction(InvestmentCalculatorAction.NavigateToLogin) },
                    )
                }
            )

            // Dismissing sends OnDismissNotFound, and the sheet body gets the same handler for its
            // own actions.
            Bit24ProBottomSheet(
                state = sheetStateContractNotFound,
                onDismiss = { onAction(InvestmentCalculatorAction.OnDismissNotFound) },
                content = {
                    InvestmentCalculatorNotFoundSheet(onAction = onAction)
                }
            )
        }
    }
}

internal class InvestmentCalculatorContentLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit
) {
    @Composable
    operator fun invoke(
        model: InvestmentCalculatorModel?,
        snackbarState: SnackbarHostState
    ) {
        // Nothing is drawn while the model is null.
        if (model != null) {
            // Coin, contract and apr are read from the model once and passed next to it as
            // separate arguments.
            val coin = model.coin
            val contract = model.contract
            val apr = model.apr

            LazyColumn {
                // This call runs inside the LazyColumn's list scope, so it adds list items and the
                // whole body scrolls as one list.
                investmentCalculatorContent(
                    model = model,
                    coin = coin,
                    contract = contract,
                    apr = apr,
                    onAction = onAction,
                )
            }
        }
    }
}
