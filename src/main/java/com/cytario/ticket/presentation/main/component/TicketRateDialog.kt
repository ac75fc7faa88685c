/*
 * Shows a modal rating dialog for a closed ticket. It contains a centred heading, a line naming
 * the ticket's title and department, a rating row, an optional description field and a send
 * button. The dialog keeps no state of its own: the caller supplies the chosen rate, the
 * description text and the button's view state, and receives each change through the callbacks.
 * The selection and text therefore update only when the caller passes the new values back.
 * Dismissing the dialog, by back press or an outside tap under Dialog's defaults, calls
 * onDismissDialog.
 */
package com.cytario.ticket.presentation.main.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.RateRow
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun TicketRateDialog(
    modifier: Modifier = Modifier,
    ticket: Ticket?,
    rate: Int?,
    description: String,
    setRateButtonViewState: ViewState,
    onSelectedRate: (Int) -> Unit,
    onEnteredDescription: (String) -> Unit,
    onSubmitRate: () -> Unit,
    onDismissDialog: () -> Unit
) {
    Dialog(onDismissRequest = onDismissDialog) {
        val shape = RoundedCornerShape(currentProDimensions.cornerRadius)
        // The caller's modifier is applied to this card, not to the dialog window. Clip comes
        // before background so the card color takes the rounded shape. Padding comes after them so
        // the content sits inside the colored area.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .background(Bit24Theme.currentColorSystem.cardBackground)
                .padding(currentProDimensions.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The Column aligns children to its end edge, so the heading fills the width to be
            // centred, and the rate row overrides the alignment below.
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.yourOpinionIsImportantForUs),
                style = currentTypography.title3,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(currentProDimensions.titleSpacing))
            // A null ticket, title or department name shows "-" in its place.
            Bit24ProText(
                text = stringResource(R.string.closedTicketData, ticket?.title.orPlaceholder("-"), ticket?.departmentName.orPlaceholder("-")),
                style = currentTypography.body,
            )
            Spacer(Modifier.height(currentProDimensions.sectionSpacing))
            // RateRow receives null when no rating has been chosen.
            RateRow(modifier = Modifier.align(Alignment.CenterHorizontally), selectedRate = rate, onSelectedRate = onSelectedRate)
            Spacer(Modifier.height(currentProDimensions.contentPadding))
            // The field shows exactly the description it is given. Typed text reaches the screen
            // only after onEnteredDescription leads the caller to pass the new value back.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                labelRes = R.string.optionalDescription,
                onValueChanged = onEnteredDescription,
            )
            Spacer(Modifier.height(currentProDimensions.sectionPadding))
            // The submit button takes its loading, enabled or other state from the view state.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.sendRate,
                viewState = setRateButtonViewState,
                onClick = onSubmitRate,
            )
        }
    }
}
