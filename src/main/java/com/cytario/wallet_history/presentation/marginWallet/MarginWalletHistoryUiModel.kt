/*
 * Screen state holding which history tab is selected, which the top bar reads.
 */
package com.cytario.wallet_history.presentation.marginWallet

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab

data class MarginWalletHistoryUiModel(
    val selectedTab: MarginWalletHistoryTab
) : UiModel
