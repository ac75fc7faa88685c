package com.cytario.ticket.presentation.main.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.addaddress.ui.ComposeScreenLambda
import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.ticket.domain.entities.Ticket

@Composable
fun TicketRateDialog(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    rate: Int?,
    description: String,
    setRateButtonViewState: ViewState,
    onSelectedRate: (Int) -> Unit,
    onEnteredDescription: (String) -> Unit,
    onSubmitRate: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // All values are hoisted, so the dialog holds no state of its own. The caller must feed
    // selections back through onSelectedRate and onEnteredDescription. A back press or an outside
    // tap calls onDismissDialog.
    Dialog(
        onDismissRequest = onDismissDialog,
        content = {
            ComposeScreenLambda(
                modifier,
                ticket,
                rate,
                onSelectedRate,
                description,
                onEnteredDescription,
                setRateButtonViewState,
                onSubmitRate
            )
        }
    )
}
