/*
 * Renders a row of two equal-width buttons for a confirmation dialog: a decline button wired to
 * onDecline and a confirm button wired to onConfirm. Content is an extension on ColumnScope, so
 * the caller must invoke it inside a Column's content block. The Row fills the available width,
 * and the weight(1f) modifiers split it evenly between the buttons, with the theme's button
 * spacing between them. Only the confirm button receives state, so whatever ViewState changes
 * shows on that button alone. Mode changes nothing but the confirm label; the colors, size and
 * callbacks are the same in both branches.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

// mode 0 asks to confirm a cancel, any other mode asks to confirm a close
class ConfirmDialogContent(
    val onDecline: () -> Unit,
    val state: ViewState,
    val onConfirm: () -> Unit,
    val mode: Int,
) {
    /**
     * Because this is a ColumnScope extension, the caller needs a ColumnScope receiver in scope,
     * such as inside Column { }.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Negative modes and every value above 0 take the close branch.
            if (mode == 0) {
                // Declared first, so decline sits at the start edge of the row and confirm at the
                // end edge.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    text = R.string.decline,
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.declineContainer),
                    textStyle = currentTypography.buttonLabel,
                    textColor = Bit24Theme.currentColorSystem.declineContent,
                    onClick = onDecline
                )
                // This is the only place in this branch that state is passed.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    text = R.string.yes_cancel,
                    state = state,
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.confirmContainer),
                    textStyle = currentTypography.buttonLabel,
                    textColor = Bit24Theme.currentColorSystem.confirmContent,
                    onClick = onConfirm
                )
            } else {
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    text = R.string.decline,
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.declineContainer),
                    textStyle = currentTypography.buttonLabel,
                    textColor = Bit24Theme.currentColorSystem.declineContent,
                    onClick = onDecline
                )
                // Identical to the cancel-branch confirm button apart from its yes_close label.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    text = R.string.yes_close,
                    state = state,
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem.confirmContainer),
                    textStyle = currentTypography.buttonLabel,
                    textColor = Bit24Theme.currentColorSystem.confirmContent,
                    onClick = onConfirm
                )
            }
        }
    }
}
