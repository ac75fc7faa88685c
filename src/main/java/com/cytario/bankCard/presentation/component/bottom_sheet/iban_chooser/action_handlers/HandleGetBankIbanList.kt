/*
 * Composable that hands the IBAN list screen's state and error handler to ReceiveDataEffect,
 * wrapping each received result in DataUpdated before it reaches onAction.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.action_handlers

import androidx.compose.runtime.Composable

@Composable
internal fun HandleGetBankIbanList(
    errorHandler: ProErrorHandler,
    state: BankIbanListViewState,
    onAction: (BankIbanListAction) -> Unit,
) {
    ReceiveDataEffect(
        errorHandler = errorHandler,
        state = state,
        actionProvider = { result ->
            DataUpdated(result)
        },
        onAction = onAction,
    )
}
