/*
 * Adapts three composables to the composable-lambda shape that takes a composer and a changed
 * value, under one kind switch. The five-argument constructor leads to kind 0 or 2, which draw a
 * selected chip for a SmartRebalanceUserAsset or a MarketListItem with its click callback. The
 * three-argument constructor sets kind 1, which lays out a lazy list from a LazyListState and two
 * lists. The list content is a RebalanceListLambda of kind 2 that captures both lists.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.new_base.entity.BaseDomainModel;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectedChipLambda implements Function2 {
    public final int kind;
    /**
     * Modifier for kinds 0 and 2; LazyListState for kind 1.
     */
    public final Object modifierOrState;
    /**
     * The chip item for kinds 0 and 2, cast to SmartRebalanceUserAsset or MarketListItem by kind;
     * the first list for kind 1.
     */
    public final Object items;
    /**
     * Click callback for kinds 0 and 2; the second list for kind 1.
     */
    public final Object onChipClick;

    /**
     * Callers choose kind here and must pass 0 for an asset item or 2 for a market item; passing 1
     * sends this Modifier into the LazyListState cast and fails.
     */
    public SelectedChipLambda(Modifier modifier, BaseDomainModel item, Function1 onChipClick, int changedFlags, int kind) {
        this.kind = kind;
        this.modifierOrState = modifier;
        this.items = item;
        this.onChipClick = onChipClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifierOrState;
                SmartRebalanceUserAsset items = (SmartRebalanceUserAsset) this.items;
                Function1 onChipClick = (Function1) this.onChipClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.a(1);
                SelectedAssetChipKt.SelectedAssetChip(modifier, items, onChipClick, composer, changed);
                return Unit.INSTANCE;
            case 1:
                LazyListState modifierOrState = (LazyListState) this.modifierOrState;
                List items2 = (List) this.items;
                List onChipClick2 = (List) this.onChipClick;
                Composer composer2 = (Composer) composerArg;
                // Unlike the other kinds, kind 1 uses the incoming changed value: its low bits go
                // to composer2.q, which decides between drawing the list and calling
                // composer2.F().
                int intValue = ((Number) changedArg).intValue();
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier listModifier = SizeKt.f(Modifier.Companion, 1.0f);
                    // Bitwise OR rather than ||, so both lists are checked with composer2.A on
                    // every pass.
                    boolean listsChanged = composer2.A(items2) | composer2.A(onChipClick2);
                    Object cachedValue = composer2.y();
                    // Rebuild the list content only when an input list changed or nothing is remembered yet.
                    if (listsChanged || cachedValue == Composer.Companion.b) {
                        // The content lambda captures both lists, so keeping an older one after
                        // either list changed would show stale items.
                        cachedValue = new RebalanceListLambda(2, items2, onChipClick2);
                        composer2.r(cachedValue);
                    }
                    // The LazyListState from the three-argument constructor goes second, and the
                    // remembered content lambda goes in as the Function1; the trailing constants
                    // are passed unchanged.
                    LazyDslKt.b(listModifier, modifierOrState, null, false, null, null, null, false, null, (Function1) cachedValue, composer2, 6, 508);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifierOrState2 = (Modifier) this.modifierOrState;
                MarketListItem items3 = (MarketListItem) this.items;
                Function1 onChipClick3 = (Function1) this.onChipClick;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(1);
                SelectedMarketChipKt.SelectedMarketChip(modifierOrState2, items3, onChipClick3, composer3, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-1 constructor; firstList and secondList become the two lists the content lambda
     * captures, in that order.
     */
    public SelectedChipLambda(LazyListState listState, List firstList, List secondList) {
        this.kind = 1;
        this.modifierOrState = listState;
        this.items = firstList;
        this.onChipClick = secondList;
    }
}
