package com.cytario.wallet.presentation.smallBalance

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.SmallBalance

sealed interface SmallBalanceScreenUiActions : UiAction {
    /**
     * Loads the next page using the paging key and query already in state; the flag says
     * whether the screen shows its loading state meanwhile.
     */
    data class GetAllSmallBalances(val isMainRequest: Boolean) : SmallBalanceScreenUiActions
    data object OnBackClick : SmallBalanceScreenUiActions
    data object ConvertAllAssetsToToman : SmallBalanceScreenUiActions
    data class OnConvertClicked(val smallBalance: SmallBalance) : SmallBalanceScreenUiActions
    data class OnQueryChanged(val query: String) : SmallBalanceScreenUiActions
    /**
     * Sent once from init so the query listener is registered before any query changes arrive.
     */
    data object InitDebouncer : SmallBalanceScreenUiActions
    data class AssetConverted(val smallBalance: SmallBalance) : SmallBalanceScreenUiActions
    data object AllAssetsConverted : SmallBalanceScreenUiActions
}
