/*
 * Applies one of several fixed UI state changes to the update-email screen's model, picked by
 * invocationIndex when the dispatcher is invoked with no arguments. Each branch reads
 * currentModel, copies it with new button or timer fields, and writes the copy back with
 * updateModel, so every field it does not name keeps its value. Only the else branch returns Unit;
 * the numbered branches return null.
 */
package com.cytario.security.presentation.pages.update_email

import com.cytario.core.ui.component.ViewState

/**
 * Holds the view model it edits and the branch selector, so a given instance always makes the same
 * change.
 */
class UpdateEmailActionDispatcher(val viewModel: UpdateEmailViewModel, val invocationIndex: Int) : Function0<Unit?> {
    override fun invoke(): Unit? {
        when (invocationIndex) {
            0 -> {
                // Only the timer's own state becomes Loading; the button state and timer text
                // carry over from the current model.
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        timerState = model.timerState.copy(
                            timerState = ViewState.Loading
                        )
                    )
                )
            }
            1 -> {
                // Indices 1 and 4 are identical: the button shows Loading while the timer is
                // Disabled.
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        buttonViewState = ViewState.Loading,
                        timerState = model.timerState.copy(
                            timerState = ViewState.Disabled
                        )
                    )
                )
            }
            2 -> {
                // Indices 2 and 5 are identical and return both the button and the timer to
                // Content.
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        buttonViewState = ViewState.Content,
                        timerState = model.timerState.copy(
                            timerState = ViewState.Content
                        )
                    )
                )
            }
            3 -> {
                // Unlike 2 and 5, this leaves the button state untouched and only sets the timer
                // back to Content.
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        timerState = model.timerState.copy(
                            timerState = ViewState.Content
                        )
                    )
                )
            }
            4 -> {
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        buttonViewState = ViewState.Loading,
                        timerState = model.timerState.copy(
                            timerState = ViewState.Disabled
                        )
                    )
                )
            }
            5 -> {
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        buttonViewState = ViewState.Content,
                        timerState = model.timerState.copy(
                            timerState = ViewState.Content
                        )
                    )
                )
            }
            else -> {
                // Any index above 5 or below 0 clears the timer text and marks the timer stopped,
                // leaving its timerState as it was.
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(
                        timerState = model.timerState.copy(
                            timerText = null,
                            timerStopped = true
                        )
                    )
                )
                // Only this branch returns Unit; every numbered branch falls through to return
                // null.
                return Unit
            }
        }
        return null
    }
}
