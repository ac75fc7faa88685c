/*
 * Screen state: which history tab is active and the last opened transaction id, which stays null
 * until one is clicked.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.wallet_history.presentation.component.HistoryTab

data class MainScreenUiModel(
    val selectedTab: HistoryTab,
    val selectedTransactionId: String?
) : UiModel
