/*
 * Function0 callback with two behaviours chosen by the id each constructor fixes. Id 0 launches
 * DepositCryptoSheetsAndDialogs' coroutine body in the stored CoroutineScope. Id 1 sends an
 * OnQrCodeClicked action built from the stored Network, so each constructor decides how target is
 * later cast.
 */
package com.cytario.wallet.presentation.deposit.crypto;

import com.cytario.core.domain.model.Network;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DepositCryptoSheetLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    public final Object target;
    public final Function1 onAction;

    public DepositCryptoSheetLambda(Function1 onAction, Network network) {
        this.id = 1;
        this.onAction = onAction;
        this.target = network;
    }

    public DepositCryptoSheetLambda(Function1 onAction, CoroutineScope coroutineScope) {
        this.id = 0;
        this.target = coroutineScope;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                BuildersKt.c((CoroutineScope) this.target, null, null, new DepositCryptoScreenKt$DepositCryptoSheetsAndDialogs$3$1$1$1(this.onAction, null), 3);
                return Unit.INSTANCE;
            default:
                // target may be null here; both field reads below check for it first.
                Network network = (Network) this.target;
                // When network is null, both orDefault calls receive null with "-" as the default;
                // otherwise they receive the network's address and name.
                this.onAction.invoke(new DepositCryptoUiAction.OnQrCodeClicked(CustomExtKt.orDefault(network != null ? network.address : null, "-"), CustomExtKt.orDefault(network != null ? network.name : null, "-")));
                return Unit.INSTANCE;
        }
    }
}
