/*
 * Restart block for the confirm order screen: it captures the screen's eleven arguments when built
 * and, when Compose calls invoke with a Composer, hands all of them back to ConfirmOrderScreen
 * with refreshed change flags. The fields are final, so each recomposition replays exactly the
 * values captured at construction.
 */
package com.cytario.trade.presentation.lite.confirm_order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.domain.model.BaseCoin;
import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the confirm order screen with its captured arguments. */
public final class ConfirmOrderScreenLambda implements Function2 {

    public final OTCOrderType orderType;
    public final Coin coin;
    public final BaseCoin baseCoin;
    public final String quantity;
    public final String price;
    public final String total;
    public final String fee;
    public final Function0 onConfirm;
    public final ConfirmOrderScreenViewModel viewModel;
    /**
     * Change bits from the original call; invoke sets bit 0 on them before the runtime adjusts
     * them.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument of ConfirmOrderScreen.
     */
    public final int defaultFlags;

    public ConfirmOrderScreenLambda(OTCOrderType orderType, Coin coin, BaseCoin baseCoin, String quantity, String price, String total, String fee, Function0 onConfirm, ConfirmOrderScreenViewModel viewModel, int changedFlags, int defaultFlags) {
        this.orderType = orderType;
        this.coin = coin;
        this.baseCoin = baseCoin;
        this.quantity = quantity;
        this.price = price;
        this.total = total;
        this.fee = fee;
        this.onConfirm = onConfirm;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is forced on before the runtime adjusts the flags, so captured flags 0b100 arrive
        // here as 0b101.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfirmOrderScreenKt.ConfirmOrderScreen(orderType, coin, baseCoin, quantity, price, total, fee, onConfirm, viewModel, composer, changed, defaultFlags);
        // Kotlin's Function2 needs a return value, so the Unit singleton stands in for void.
        return Unit.INSTANCE;
    }
}
