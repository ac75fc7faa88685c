/*
 * Holds the arguments for one of three coin input composables and calls the chosen one when
 * invoked with a Composer, returning Unit. The first constructor fixes variant 0 and stores
 * Strings and Function0 values for ProCoinInfoSection. The second takes variant from the caller
 * and stores an order type, coin model, error and view state for BaseCoinAmountInput (1) or
 * QuoteCoinAmountInput (any other value). The shared Object fields carry different classes per
 * variant and are cast back in invoke, so the stored values must match the variant.
 */
package com.cytario.core.presentation.pro.trade;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.BaseCoin;
import com.cytario.core.domain.new_base.entity.BaseDomainModel;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.trade.presentation.lite.component.BaseCoinAmountInputKt;
import com.cytario.trade.presentation.lite.component.QuoteCoinAmountInputKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TradeCoinInputLambda implements Function2 {
    /**
     * type, coin, error and viewState are declared as Object because each variant stores a
     * different class in them. Variant 0 casts them to String or Function0; the other branches
     * cast them to OTCOrderType, BaseCoin or Coin, InfoType.Error and ViewState.
     */
    public final Object type;
    public final Object coin;
    public final Object error;
    public final Object viewState;
    public final int variant;
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final Function1 onValueChange;
    public final int changed;
    public final Function0 onClick;
    /**
     * Declared as kotlin.Function so one field can hold the Function0 used by variant 0 and the
     * Function1 used by the amount inputs.
     */
    public final Function callback;

    public TradeCoinInputLambda(Modifier modifier, String primaryText, String secondaryText, String type, String coin, String error, Function1 onValueChange, Function0 onClick, Function0 viewState, Function0 callback, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.type = type;
        this.coin = coin;
        this.error = error;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.viewState = viewState;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Here variant comes from the caller: 1 routes to BaseCoinAmountInput and every other value to
     * QuoteCoinAmountInput. coinModel must then be a BaseCoin or a Coin respectively, or the cast
     * in invoke throws ClassCastException.
     */
    public TradeCoinInputLambda(Modifier modifier, OTCOrderType orderType, String primaryText, Function1 onValueChange, String secondaryText, BaseDomainModel coinModel, Function0 onClick, InfoType.Error infoError, ViewState state, Function1 callback, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.type = orderType;
        this.primaryText = primaryText;
        this.onValueChange = onValueChange;
        this.secondaryText = secondaryText;
        this.coin = coinModel;
        this.onClick = onClick;
        this.error = infoError;
        this.viewState = state;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes and discards the Integer, forwards the fields with the given
        // Composer and returns Unit. The mask gets its lowest bit set first, so a stored 2 reaches
        // updateChangedFlags as 3.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // viewState and callback, both stored as Function0 by the first constructor,
                // become the last two lambda arguments of ProCoinInfoSection.
                ProCoinInfoSectionKt.ProCoinInfoSection(this.modifier, this.primaryText, this.secondaryText, (String) this.type, (String) this.coin, (String) this.error, this.onValueChange, this.onClick, (Function0) this.viewState, (Function0) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                BaseCoinAmountInputKt.BaseCoinAmountInput(this.modifier, (OTCOrderType) this.type, this.primaryText, this.onValueChange, this.secondaryText, (BaseCoin) this.coin, this.onClick, (InfoType.Error) this.error, (ViewState) this.viewState, (Function1) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                QuoteCoinAmountInputKt.QuoteCoinAmountInput(this.modifier, (OTCOrderType) this.type, this.primaryText, this.onValueChange, this.secondaryText, (Coin) this.coin, this.onClick, (InfoType.Error) this.error, (ViewState) this.viewState, (Function1) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
