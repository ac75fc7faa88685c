/*
 * Binds one help entry to a HelpItemCard whose click sends OnHelpItemClicked for that entry to the
 * view model.
 */
package com.cytario.pages.presentation.help.tab.trade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.pages.presentation.help.components.HelpItemCard
import com.cytario.services.lite.content.domain.entity.help.Help

class TradeHelpTabLambda(
    private val viewModel: TradeHelpTabViewModel
) {

    @Composable
    operator fun invoke(help: Help) {
        // A new TradeHelpTabLambda is built for every item, so the click lambda is remembered per
        // view model and entry to keep it stable across recompositions.
        val onClick: () -> Unit = remember(viewModel, help) {
            {
                viewModel.sendAction(TradeHelpTabUiActions.OnHelpItemClicked(help))
            }
        }
        HelpItemCard(
            modifier = Modifier,
            item = help,
            onItemClicked = onClick
        )
    }

}
