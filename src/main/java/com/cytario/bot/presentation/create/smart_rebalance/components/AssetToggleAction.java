/*
 * Bundles two zero-argument callbacks behind a kind switch, with three untyped slots read
 * differently per kind. Kind 0 reads them as a CoroutineScope, a LazyListState and a List, and
 * passes the scope and a new SelectedAssetsChartSectionKt object built from the other two to
 * BuildersKt.c. Every other kind reads them as a selection callback, an asset and a boolean
 * MutableState, reports the asset and then flips the state.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AssetToggleAction implements Function0 {
    public final int kind;
    public final Object onSelect;
    public final Object asset;
    public final Object checkedState;

    public AssetToggleAction(Object onSelect, Object asset, Object checkedState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.asset = asset;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.c((CoroutineScope) this.onSelect, null, null, new SelectedAssetsChartSectionKt$SelectedAssetsChartSection$1$3$5$1$1((LazyListState) this.asset, (List) this.checkedState, null), 3);
                return Unit.INSTANCE;
            default:
                Function1 onSelect = (Function1) this.onSelect;
                SmartRebalanceUserAsset asset = (SmartRebalanceUserAsset) this.asset;
                MutableState checkedState = (MutableState) this.checkedState;
                onSelect.invoke(asset);
                // Stores the negation of the current Boolean after the callback has run, so each
                // call alternates true and false; a null stored value fails on unboxing.
                checkedState.setValue(Boolean.valueOf(!((Boolean) checkedState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
