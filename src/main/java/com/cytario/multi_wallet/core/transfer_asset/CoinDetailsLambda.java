/*
 * Function0 invoked for a transfer's coin choice: it reads selectedCoin from the captured
 * TransferAssetUiModel and picks one of two captured callbacks. A coin flagged isIrt runs
 * onIrtSelected with no arguments; otherwise onCoinSelected gets the symbol, faName and logo.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CoinDetailsLambda implements Function0 {
    public final TransferAssetUiModel uiModel;
    public final Function0 onIrtSelected;
    public final Function3 onCoinSelected;

    public CoinDetailsLambda(TransferAssetUiModel transferAssetUiModel, Function0 function0, Function3 function3) {
        this.uiModel = transferAssetUiModel;
        this.onIrtSelected = function0;
        this.onCoinSelected = function3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AssetCoin selectedCoin = this.uiModel.selectedCoin;
        if (selectedCoin != null && selectedCoin.isIrt) {
            this.onIrtSelected.invoke();
        } else {
            // A null selectedCoin also lands here, so the symbol and faName arrive as
            // CustomExtKt.orPlaceholder(null, "-") and the logo as null.
            String orPlaceholder = CustomExtKt.orPlaceholder(selectedCoin != null ? selectedCoin.symbol : null, "-");
            String orPlaceholder2 = CustomExtKt.orPlaceholder(selectedCoin != null ? selectedCoin.faName : null, "-");
            this.onCoinSelected.invoke(orPlaceholder, orPlaceholder2, selectedCoin != null ? selectedCoin.logo : null);
        }
        return Unit.INSTANCE;
    }
}
