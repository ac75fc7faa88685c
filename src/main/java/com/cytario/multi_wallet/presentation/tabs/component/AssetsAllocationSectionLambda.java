/*
 * A recompose callback that stores every argument of AssetsAllocationSection and calls it again
 * with the composer handed to invoke. The constructor's changed argument is not stored. Instead
 * invoke always derives the first flags value from the constant 385, and passes changed1 unchanged
 * as the second.
 */
package com.cytario.multi_wallet.presentation.tabs.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState;
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class AssetsAllocationSectionLambda implements Function2 {
    public final ViewState viewState;
    public final Modifier modifier;
    public final boolean showAssets;
    public final WalletType walletType;
    public final ChartType chartType;
    public final WalletDataState walletData;
    public final ChartEntryModelProducer chartModelProducer;
    public final PersistentList topItems;
    public final PersistentList bottomItems;
    /**
     * Unlike topItems and bottomItems, this is a plain List and is passed along without
     * conversion.
     */
    public final List items;
    public final Function0 onClick;
    public final boolean enabled;
    public final AssetScattering scattering;
    public final Function0 onRefresh;

    /**
     * onToggle, onSelect, onRefresh and onClick are forwarded in the same positions they had in
     * the constructor. Swapping constructor arguments of the same function type would compile but
     * reach the wrong slot.
     */
    public final Function0 onToggle;
    public final Function1 onSelect;

    public AssetsAllocationSectionLambda(Modifier modifier, boolean showAssets, WalletType walletType, ChartType chartType, WalletDataState walletData, ChartEntryModelProducer chartModelProducer, PersistentList topItems, PersistentList bottomItems, List items, ViewState viewState, Function0 onClick, boolean enabled, AssetScattering scattering, Function0 onRefresh, Function0 onToggle, Function1 onSelect, Function0 onBack, String message, Function1 onAction, int changed, int changed1) {
        this.modifier = modifier;
        this.showAssets = showAssets;
        this.walletType = walletType;
        this.chartType = chartType;
        this.walletData = walletData;
        this.chartModelProducer = chartModelProducer;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.items = items;
        this.viewState = viewState;
        this.onClick = onClick;
        this.enabled = enabled;
        this.scattering = scattering;
        this.onRefresh = onRefresh;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.message = message;
        this.onAction = onAction;
        this.changed1 = changed1;
    }

    /**
     * These fields are declared below the constructor, which has no effect on behavior. All fields
     * are final and assigned before the constructor returns.
     */
    public final Function0 onBack;
    public final String message;
    public final Function1 onAction;
    /**
     * This is the second flags value and reaches AssetsAllocationSection exactly as given.
     */
    public final int changed1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 385 is used on every call, whatever changed value the constructor received.
        int a = RecomposeScopeImplKt.updateChangedFlags(385);
        AssetsAllocationSectionKt.AssetsAllocationSection(this.modifier, this.showAssets, this.walletType, this.chartType, this.walletData, this.chartModelProducer, this.topItems, this.bottomItems, this.items, this.viewState, this.onClick, this.enabled, this.scattering, this.onRefresh, this.onToggle, this.onSelect, this.onBack, this.message, this.onAction, composer, a, this.changed1);

        return Unit.INSTANCE;
    }
}
