/*
 * Wraps a click on one asset as a no-argument callback: invoke passes the stored asset to the
 * onAssetClick function and returns Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component;

import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetClickAction implements Function0 {
    public final /* synthetic */ int kind;
    public final Asset asset;
    public final Function1 onAssetClick;

    public /* synthetic */ AssetClickAction(Function1 function1, Asset asset, int i) {
        this.kind = i;
        this.onAssetClick = function1;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        // Zero and any other kind value make the same call with the same asset, so the int given
        // to the constructor does not change the result.
        switch (this.kind) {
            case 0:
                this.onAssetClick.invoke(this.asset);
                break;
            default:
                this.onAssetClick.invoke(this.asset);
                break;
        }
        return Unit.INSTANCE;
    }
}
