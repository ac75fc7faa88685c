/*
 * Replays one call to ReBalanceUserAssetAddItem with the values captured at construction: the
 * modifier, asset, market type, visibility flag, weight and three callbacks. Because every field
 * is final, each invoke passes the same inputs, and a change in any of them needs a new instance.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.entity.market.MarketType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserAssetAddItemComposable implements Function2 {
    public final Modifier modifier;
    public final SmartRebalanceUserAsset asset;
    public final MarketType marketType;
    public final boolean isVisible;
    public final float weight;
    public final Function2 onValueChange;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final int changed;

    public UserAssetAddItemComposable(Modifier modifier, SmartRebalanceUserAsset asset, MarketType marketType, boolean isVisible, float weight, Function2 onValueChange, Function1 onClick, Function1 onDismiss, int changed) {
        this.modifier = modifier;
        this.asset = asset;
        this.marketType = marketType;
        this.isVisible = isVisible;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        // The stored changed value is kept as given; the lowest bit is added only when it is
        // handed on.
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing with 1 sets only the lowest bit, so a stored 4 becomes 5 and a stored 5 stays 5.
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        ReBalanceUserAssetAddItemKt.ReBalanceUserAssetAddItem(this.modifier, this.asset, this.marketType, this.isVisible, this.weight, this.onValueChange, this.onClick, this.onDismiss, composer, a);
        return Unit.INSTANCE;
    }
}
