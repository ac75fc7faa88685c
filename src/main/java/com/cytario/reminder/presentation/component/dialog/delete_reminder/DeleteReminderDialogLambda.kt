/*
 * Draws the delete-reminder dialog body as a composable Function4 of model, snackbar state,
 * Composer and Int flags. It hands DeleteReminderDialogContent the captured animateWindowDim and a
 * remembered reference to the captured view model's sendAction. A null model draws no dialog
 * content.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import com.cytario.core.ui.viewmodel.UiAction

internal class DeleteReminderDialogLambda(
    val animateWindowDim: Boolean,
    val viewModel: DeleteReminderDialogViewModel
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val model = p1 as DeleteReminderDialogUiModel?
        val state = p2 as SnackbarHostState
        val composer = p3 as Composer
        var intValue = p4 as Int
        // When bits 2 and 4 are both clear, they are filled in from M(model): 4 if it returns
        // true, else 2. For example, 0 becomes 4 or 2.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.M(model)) 4 else 2
        }
        // The second argument compares the 0x83 bits with 130. For example, flags of 130 give
        // false and 132 give true.
        if (composer.q(intValue and 1, (intValue and 0x83) != 130)) {
            // Each path calls N with its own key, and both reach the shared H call below.
            if (model == null) {
                composer.N(-1974638465)
            } else {
                composer.N(-1974638464)
                val viewModel = viewModel
                val changed = composer.A(viewModel)
                var sendAction = composer.y()
                // Rebuild the remembered callback when the view model changed or nothing is stored yet.
                if (changed || sendAction === Composer.Empty) {
                    sendAction = viewModel::sendAction
                    composer.r(sendAction)
                }
                @Suppress("UNCHECKED_CAST")
                val function = sendAction as (UiAction) -> Unit
                // Only bits 2 to 8 of the flags survive the 0xe mask; for example, 133 passes 4.
                DeleteReminderDialogContent(model, animateWindowDim, function, composer, intValue and 0xe)
            }
            composer.H()
        } else {
            composer.F()
        }
        return Unit
    }
}
