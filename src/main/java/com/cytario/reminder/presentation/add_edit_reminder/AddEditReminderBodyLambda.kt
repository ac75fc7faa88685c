/*
 * Draws the add or edit screen body from the current model, and draws nothing while the model is
 * null. The view model's sendAction reference is remembered per view model, so Content gets the
 * same callback on every recomposition.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

internal class AddEditReminderBodyLambda(
  @JvmField val isEdit: Boolean,
  @JvmField val viewModel: AddEditReminderScreenViewModel,
) : Function4<AddEditReminderScreenUiModel?, SnackbarHostState, Composer, Int, Unit> {
  override operator fun invoke(
    p1: AddEditReminderScreenUiModel?,
    p2: SnackbarHostState,
    p3: Composer,
    p4: Int,
  ) {
    val currentState = p1
    invokeComposable(p3) {
      if (currentState != null) {
        Content(isEdit, currentState, remember(viewModel) { viewModel::sendAction })
      }
    }
  }
}
