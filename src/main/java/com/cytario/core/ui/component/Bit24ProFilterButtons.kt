/*
 * Lays out two equal-width buttons side by side under top padding. Each click goes straight to its
 * callback, and no state is kept.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/** A filter sheet's buttons: confirm, which applies the sheet's choice, and clear, which drops the filters. */
@Composable
fun Bit24ProFilterButtons(
    onConfirmClicked: () -> Unit,
    onDeclineClicked: () -> Unit,
) {
    // Giving both children weight 1f splits the width left after the spacing evenly between them.
    Row(Modifier.fillMaxWidth().padding(top = currentProDimensions().verticalPadding), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing)) {
        Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = onConfirmClicked)
        // Only this button sets a type, ButtonType.TextButton(); confirm keeps the button's
        // default type.
        Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.clearFilters, type = ButtonType.TextButton(), onClick = onDeclineClicked)
    }
}
