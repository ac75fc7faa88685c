/*
 * Immutable state of the asset-transfer screen: wallet direction, available and chosen coins,
 * per-wallet balances as text, typed amount and slider position, plus view states for the asset
 * section and the transfer button.
 */
package com.cytario.multi_wallet.core.transfer_asset

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin

data class TransferAssetUiModel(
    val fromWallet: WalletType,
    val toWallet: WalletType,
    val transferableCoins: List<AssetCoin>? ,
    val selectedCoin: AssetCoin? ,
    val assetViewState: ViewState,
    val transferButtonViewState: ViewState,
    val userAsset: String?,
    val marginAsset: String?,
    val sliderValue: Float,
    val amount: String,
    val amountInfoType: InfoType?,
) : UiModel {
    /**
     * Start state: User to Margin, no data yet, the asset section Loading while the button is
     * already Content, an empty amount and the slider at 0.
     */
    constructor() : this(
        fromWallet = WalletType.User,
        toWallet = WalletType.Margin,
        transferableCoins = null,
        selectedCoin = null,
        assetViewState = ViewState.Loading,
        transferButtonViewState = ViewState.Content,
        userAsset = null,
        marginAsset = null,
        sliderValue = 0f,
        amount = "",
        amountInfoType = null,
    )
}
