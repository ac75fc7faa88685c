/*
 * Maps a stored action id to one warning-dialog action sent through onAction on each invoke: id 1
 * sends Convert, while id 0 and every other id send Close, so Convert is reached only through id
 * 1.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConvertAllAssetWarningActionCallback implements Function0 {
    public final int actionId;

    /**
     * Receives exactly one action per invoke call, and invoke always returns Unit afterwards.
     */
    public final Function1 onAction;

    public ConvertAllAssetWarningActionCallback(int actionId, Function1 function1) {
        this.actionId = actionId;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.onAction.invoke(ConvertAllAssetWarningDialogUiActions.Close.INSTANCE);
                break;
            case 1:
                this.onAction.invoke(ConvertAllAssetWarningDialogUiActions.Convert.INSTANCE);
                break;
            default:
                this.onAction.invoke(ConvertAllAssetWarningDialogUiActions.Close.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
