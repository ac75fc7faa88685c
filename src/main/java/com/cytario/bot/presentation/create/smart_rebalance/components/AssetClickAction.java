/*
 * Wraps an asset click as a zero-argument callback: invoke hands the captured asset to the
 * captured onAssetClick and returns Unit. Both switch branches make the same call, so every kind
 * value gives the same behavior.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetClickAction implements Function0 {
    public final int kind;
    public final Function1 onAssetClick;
    public final SmartRebalanceUserAsset asset;

    public AssetClickAction(Function1 onAssetClick, SmartRebalanceUserAsset asset, int kind) {
        this.kind = kind;
        this.onAssetClick = onAssetClick;
        this.asset = asset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onAssetClick.invoke(this.asset);
                return Unit.INSTANCE;
            default:
                this.onAssetClick.invoke(this.asset);
                return Unit.INSTANCE;
        }
    }
}
