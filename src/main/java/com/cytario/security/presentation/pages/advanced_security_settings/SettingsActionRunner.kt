/*
 * Wraps one of seven state changes on the view model as a no-argument function, chosen by the
 * branch fixed at construction. Branch 0 only builds and returns a StickyState.Loading without
 * applying it. Branches 1 and the fallback set sticky state and return Unit. Branches 2 to 5
 * switch the password switch or the page between Loading and Content and return null.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

class SettingsActionRunner(
    private val viewModel: AdvancedSecuritySettingsViewModel,
    private val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (branch) {
            // The payload is null when uiModel is null.
            0 -> StickyState.Loading(
                payload = viewModel.uiState.uiModel?.copy()
            )

            1 -> {
                // currentModel is read when invoke runs, not at construction, so repeated calls
                // see the latest model.
                val model = viewModel.currentModel()
                viewModel.setSticky(StickyState.Success(model))
                Unit
            }

            2 -> {
                val model = viewModel.currentModel()
                viewModel.setModel(model.copy(passwordSwitchViewState = ViewState.Loading))
                null
            }

            3 -> {
                val model = viewModel.currentModel()
                viewModel.setModel(model.copy(passwordSwitchViewState = ViewState.Content))
                null
            }

            4 -> {
                val model = viewModel.currentModel()
                viewModel.setModel(model.copy(pageState = ViewState.Loading))
                null
            }

            5 -> {
                val model = viewModel.currentModel()
                viewModel.setModel(model.copy(pageState = ViewState.Content))
                null
            }

            else -> {
                // Any branch outside 0 to 5, including negative values, lands here.
                val model = viewModel.currentModel()
                viewModel.setSticky(StickyState.Loading(model))
                Unit
            }
        }
    }
}
