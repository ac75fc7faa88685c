/*
 * Moves the ActivateEmailViewModel model between loading and content states, with the change
 * chosen by kind at construction. Each call copies the current model and writes it back through
 * updateModel. Kinds 0 and 1, kinds 3 and 4, and kind 5 with any other value each form a
 * Loading/Content pair, and the last pair also switches the timer's own state. Kind 2 instead
 * clears the timer text, marks the timer stopped, and is the only kind that returns Unit.
 */
package com.cytario.security.presentation.pages.activate_email

import com.cytario.core.ui.component.ViewState

/**
 * It takes no argument, so each change depends only on kind and the current model.
 */
class ActivateEmailStateUpdater(private val viewModel: ActivateEmailViewModel, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val currentModel = viewModel.currentModel()

                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Loading
                    )
                )
            }
            1 -> {
                val currentModel = viewModel.currentModel()

                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Content
                    )
                )

            }
            2 -> {
                val currentModel = viewModel.currentModel()

                // Both timer fields are set in one copy, so a single update resets the timer.
                viewModel.updateModel(
                    currentModel.copy(
                        timerState = currentModel.timerState.copy(
                            timerText = null,
                            timerStopped = true
                        )
                    )
                )
                return Unit
            }
            3 -> {
                val currentModel = viewModel.currentModel()

                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Loading
                    )
                )
            }
            4 -> {
                val currentModel = viewModel.currentModel()

                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Content
                    )
                )
            }
            5 -> {
                val currentModel = viewModel.currentModel()

                // The page and the timer are set to Loading in one copy, so both change in a
                // single update.
                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Loading,
                        timerState = currentModel.timerState.copy(
                            timerState = ViewState.Loading
                        )
                    )
                )
            }
            else -> {
                // Any kind below 0 or above 5 lands here and restores Content on both the page and
                // the timer.
                val currentModel = viewModel.currentModel()

                viewModel.updateModel(
                    currentModel.copy(
                        sendCodePageViewState = ViewState.Content,
                        timerState = currentModel.timerState.copy(
                            timerState = ViewState.Content
                        )
                    )
                )
            }
        }
        return null
    }
}
