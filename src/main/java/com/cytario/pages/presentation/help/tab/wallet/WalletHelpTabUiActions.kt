/*
 * The actions the wallet help view model handles: refresh, loading the next page of helps, and
 * opening a clicked help.
 */
package com.cytario.pages.presentation.help.tab.wallet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.content.domain.entity.help.Help

sealed interface WalletHelpTabUiActions : UiAction {
    data object OnRefresh : WalletHelpTabUiActions
    data object LoadWalletHelps : WalletHelpTabUiActions
    data class OnHelpItemClicked(val help: Help) : WalletHelpTabUiActions
}
