/*
 * A recompose callback shared by two composables. Mode 0 redraws TotalAssetsValueSection and mode
 * 1 redraws AmountField. The two constructors store different types in the state, info, callback
 * and subtitle fields, and invoke casts them back by mode, so each field's real type depends on
 * mode. In both modes the stored flags get bit 0 set before updateChangedFlags.
 */
package com.cytario.multi_wallet.presentation.tabs.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.ProFieldInfoType;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState;
import com.cytario.spot_trade.components.InputsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TotalAssetsOrInputLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * This holds a WalletDataState in mode 0 and a ViewState in mode 1, and is cast accordingly in
     * invoke.
     */
    public final Object state;
    public final boolean isVisible;
    public final String title;
    /**
     * This holds an AssetBase in mode 0 and a ProFieldInfoType in mode 1.
     */
    public final Object info;
    /**
     * This holds the secondary currency text in mode 0 and the keyboard type string in mode 1.
     */
    public final String subtitle;
    /**
     * This holds onClick in mode 0 and the delegate argument in mode 1. It goes to the seventh
     * parameter of each target composable.
     */
    public final Function1 onClick;
    /**
     * This is typed Function so it can hold both a Function0 onRefresh in mode 0 and a Function1
     * onValueChange in mode 1.
     */
    public final Function callback;
    public final int changedFlags;

    /**
     * This is the mode 1 constructor. Its parameter order differs from the mode 0 one: for
     * example, isVisible is third here but eighth there.
     */
    public TotalAssetsOrInputLambda(Modifier modifier, ViewState state, boolean isVisible, String title, ProFieldInfoType inputRequest, String keyboardType, Function1 delegate, Function1 onValueChange, int changed) {
        this.mode = 1;
        this.modifier = modifier;
        this.state = state;
        this.isVisible = isVisible;
        this.title = title;
        this.info = inputRequest;
        this.subtitle = keyboardType;
        this.onClick = delegate;
        this.callback = onValueChange;
        this.changedFlags = changed;
    }

    public TotalAssetsOrInputLambda(Modifier modifier, WalletDataState state, String title, String secondaryCurrency, AssetBase info, Function0 onRefresh, Function1 onClick, boolean isVisible, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.state = state;
        this.title = title;
        this.subtitle = secondaryCurrency;
        this.info = info;
        this.callback = onRefresh;
        this.onClick = onClick;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                WalletDataState walletData = (WalletDataState) this.state;
                AssetBase bot = (AssetBase) this.info;
                Function0 onRefresh = (Function0) this.callback;

                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is forced on, so a stored 6 becomes 7 before conversion, while 7
                // stays 7.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TotalAssetsValueSectionKt.TotalAssetsValueSection(this.modifier, walletData, this.title, this.subtitle, bot, onRefresh, this.onClick, this.isVisible, composer, a);

                return Unit.INSTANCE;
            default:
                ViewState inputState = (ViewState) this.state;
                ProFieldInfoType inputRequest = (ProFieldInfoType) this.info;
                Function1 onValueChange = (Function1) this.callback;

                Composer composer2 = (Composer) obj;

                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The arguments go in AmountField order, so isVisible comes third and the keyboard
                // type string comes sixth.
                InputsKt.AmountField(this.modifier, inputState, this.isVisible, this.title, inputRequest, this.subtitle, this.onClick, onValueChange, composer2, a2);

                return Unit.INSTANCE;
        }
    }
}
