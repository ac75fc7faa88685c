/*
 * Lists the actions the coins screen sends to its view model through sendAction:
 * SetTransactionSide once on entry, AssetSelected on a row tap, GetCryptoAssets with isRefresh
 * false on load-more, and BuyDepositCryptoClicked from the empty-wallet button.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

sealed interface WithdrawDepositCryptoCoinsUiActions : UiAction {

    /**
     * The screen sends this only when the network chooser returns a NavResult.Value.
     */
    data class OnNetworkSelected(val args: CryptoWithdrawDepositArg) : WithdrawDepositCryptoCoinsUiActions
    data class OnAuthWarningActionClicked(val route: NavRoutes?) : WithdrawDepositCryptoCoinsUiActions
    data object BuyDepositCryptoClicked: WithdrawDepositCryptoCoinsUiActions
    data class SearchQueryChanged(val query: String): WithdrawDepositCryptoCoinsUiActions
    data class AssetSelected(val asset: Asset) : WithdrawDepositCryptoCoinsUiActions
    /**
     * Sent from a LaunchedEffect keyed on Unit, so a later transactionSide argument is not resent.
     */
    data class  SetTransactionSide(val transactionSide: TransactionSide):WithdrawDepositCryptoCoinsUiActions

    data class GetCryptoAssets(val  isRefresh:Boolean):WithdrawDepositCryptoCoinsUiActions
    data object DismissAuthWarningDialogs: WithdrawDepositCryptoCoinsUiActions
    data object  DismissPasswordErrorDialog: WithdrawDepositCryptoCoinsUiActions

}
