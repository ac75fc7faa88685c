/*
 * Screen state for the trade help tab, holding only the paging state. The view model's
 * load-success paths build it through create, and its other paths copy the current model.
 */
package com.cytario.pages.presentation.help.tab.trade

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.content.domain.entity.help.Help

data class TradeHelpTabUiModel(
    val pagingState: PagingState<Help>
) : UiModel {
    companion object {
        fun create(
            pagingState: PagingState<Help>
        ): TradeHelpTabUiModel {
            return TradeHelpTabUiModel(
                pagingState = pagingState
            )
        }
    }
}
