/*
 * Renders the bots home content for a non-null ui model, passing a remembered callback that
 * forwards actions to the view model; a null model leaves only an empty group.
 */
package com.cytario.bot.presentation.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import com.cytario.core.ui.viewmodel.UiAction

class BotsHomeScreenContent(
    private val viewModel: BotsHomeViewModel
) : (BotsHomeUiModel?, SnackbarHostState, Composer, Int?) -> Unit {
    override fun invoke(
        p1: BotsHomeUiModel?,
        p2: SnackbarHostState,
        p3: Composer,
        p4: Int?
    ) {
        if (p1 == null) {
            p3.startReplaceGroup(-2017111542)
        } else {
            p3.startReplaceGroup(-2017111541)
            val viewModelChanged = p3.changedInstance(viewModel)
            var onAction = p3.rememberedValue()
            if (viewModelChanged || onAction === Composer.Empty) {
                // Stored as a bound reference and rebuilt only when a different view model
                // instance arrives.
                val sendAction: (UiAction) -> Unit = viewModel::sendAction
                p3.updateRememberedValue(sendAction)
                onAction = sendAction
            }
            BotsHomeContent(
                p1,
                onAction as (UiAction) -> Unit
            )
        }
        p3.endReplaceGroup()
    }
}
