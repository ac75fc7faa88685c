/*
 * Requests the sheet sends its view model: load the next page for a wallet, enter a search query,
 * or reset everything.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.viewmodel.UiAction

sealed interface MyAssetsSheetUiAction : UiAction {
    data class GetAssets(val walletType: WalletType) : MyAssetsSheetUiAction
    data class OnSearchQueryEntered(val query: String) : MyAssetsSheetUiAction
    data object OnResetData : MyAssetsSheetUiAction
}
