/*
 * Captures the arguments of one OverallAssetDataSection call so that the call can run again later
 * as a composable lambda. The constructor stores eighteen values. Invoke takes a Composer and an
 * Integer and ignores the Integer. It forwards every stored value together with the Composer and
 * newly derived changed flags, then returns Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverallAssetDataContent implements Function2 {
    public final /* synthetic */ AssetBase assetBase;
    public final /* synthetic */ boolean balanceHidden;
    public final /* synthetic */ ViewState detailViewState;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function0 onClose;
    public final /* synthetic */ Function0 onCollapse;
    public final /* synthetic */ Function0 onDeposit;
    public final /* synthetic */ Function0 onExpand;
    public final /* synthetic */ Function0 onHide;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function1 onSelectAsset;
    public final /* synthetic */ Function1 onSortChange;
    public final /* synthetic */ Function0 onTransfer;
    public final /* synthetic */ Function0 onWithdraw;
    public final /* synthetic */ Function0 onShowDetails;
    public final /* synthetic */ ProfitOrLossValue profitOrLoss;
    public final /* synthetic */ ViewState viewState;
    public final /* synthetic */ WalletDataHolder walletData;

    /**
     * Parameters bind by position, and several share a type. The first ViewState becomes viewState
     * and the second becomes detailViewState. The first Function1 becomes onSelectAsset and the
     * second becomes onSortChange. The nine Function0 values map in order to onRefresh, onDeposit,
     * onWithdraw, onTransfer, onExpand, onCollapse, onHide, onShowDetails and onClose. Swapping
     * two arguments of the same type still compiles but wires the wrong callbacks. The final int
     * is not stored.
     */
    public /* synthetic */ OverallAssetDataContent(Modifier modifier, WalletDataHolder walletDataHolder, AssetBase assetBase, ProfitOrLossValue profitOrLossValue, boolean z, ViewState viewState, Function0 function0, Function0 function02, Function0 function03, ViewState viewState2, Function0 function04, Function1 function1, Function1 function12, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, int i) {
        this.modifier = modifier;
        this.walletData = walletDataHolder;
        this.assetBase = assetBase;
        this.profitOrLoss = profitOrLossValue;
        this.balanceHidden = z;
        this.viewState = viewState;
        this.onRefresh = function0;
        this.onDeposit = function02;
        this.onWithdraw = function03;
        this.detailViewState = viewState2;
        this.onTransfer = function04;
        this.onSelectAsset = function1;
        this.onSortChange = function12;
        this.onExpand = function05;
        this.onCollapse = function06;
        this.onHide = function07;
        this.onShowDetails = function08;
        this.onClose = function09;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from 1 through updateChangedFlags, not from the incoming Integer, which
        // is read and then discarded.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        WalletDataHolder walletData = this.walletData;
        AssetBase assetBase = this.assetBase;
        ProfitOrLossValue profitOrLoss = this.profitOrLoss;
        boolean z = this.balanceHidden;
        ViewState viewState = this.viewState;
        Function0 onRefresh = this.onRefresh;
        ViewState detailViewState = this.detailViewState;
        Function1 onSortChange = this.onSortChange;
        Function0 onCollapse = this.onCollapse;
        Function0 onHide = this.onHide;
        Function0 onShowDetails = this.onShowDetails;
        Function0 onClose = this.onClose;
        // The argument order must match the section function's parameter list exactly. It follows
        // the constructor's order, with the composer and the flags added at the end.
        OverallAssetDataSectionKt.OverallAssetDataSection(this.modifier, walletData, assetBase, profitOrLoss, z, viewState, onRefresh, this.onDeposit, this.onWithdraw, detailViewState, this.onTransfer, this.onSelectAsset, onSortChange, this.onExpand, onCollapse, onHide, onShowDetails, onClose, composer, a);
        return Unit.INSTANCE;
    }
}
