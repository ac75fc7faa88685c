/*
 * Holds what the main screen shows: the tab list, the selected tab and the login status.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.viewmodel.UiModel

data class MultiWalletMainScreenUiModel(
    val selectedTab: WalletType,
    val tabs: List<WalletType>,
    val isLoggedIn: Boolean
) : UiModel
