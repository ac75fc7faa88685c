/*
 * Actions the main screen sends through sendAction: OnChangeTab asks for a tab switch, while
 * OnPagerTabChanged reports the page the pager landed on.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.viewmodel.UiAction

sealed interface MultiWalletMainScreenUiAction : UiAction {

    data class OnChangeTab(val tab: WalletType) : MultiWalletMainScreenUiAction
    data class OnPagerTabChanged(val tab: WalletType) : MultiWalletMainScreenUiAction
    data object OnLoginClicked : MultiWalletMainScreenUiAction
    data object ObserveUserState : MultiWalletMainScreenUiAction
}
