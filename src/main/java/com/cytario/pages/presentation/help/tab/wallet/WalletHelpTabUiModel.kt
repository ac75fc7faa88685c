/*
 * Holds the paging state of loaded helps as the wallet help tab's UI model; of builds the same
 * model as the constructor.
 */
package com.cytario.pages.presentation.help.tab.wallet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.content.domain.entity.help.Help

data class WalletHelpTabUiModel(
    val pagingState: PagingState<Help>,
) : UiModel {
    companion object {
        fun of(
            pagingState: PagingState<Help>
        ) = WalletHelpTabUiModel(
            pagingState = pagingState
        )
    }
}
