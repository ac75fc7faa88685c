/*
 * Zero-argument callback that sends one fixed MarginWalletUiAction to the stored onAction
 * function, chosen by actionId: 0 for the asset list, 1 for margin positions, 2 for active loan
 * statistics, 3 for the history click, and 4 to toggle asset visibility.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionDispatcher implements Function0 {

	public final int actionId;
	public final Function1 onAction;

	public UiActionDispatcher(int i, Function1 function1) {
		this.actionId = i;
		this.onAction = function1;
	}

	@Override
	public final Object invoke() {
		switch (this.actionId) {
			case 0:
				this.onAction.invoke(MarginWalletUiAction.GetAssetsList.INSTANCE);
				return Unit.INSTANCE;
			case 1:
				this.onAction.invoke(MarginWalletUiAction.GetMarginPositions.INSTANCE);
				return Unit.INSTANCE;
			case 2:
				this.onAction.invoke(MarginWalletUiAction.GetActiveLoanStatistics.INSTANCE);
				return Unit.INSTANCE;
			case 3:
				this.onAction.invoke(MarginWalletUiAction.OnHistoryClicked.INSTANCE);
				return Unit.INSTANCE;
			case 4:
				this.onAction.invoke(MarginWalletUiAction.OnToggleShowAssets.INSTANCE);
				return Unit.INSTANCE;
			// Any other id, for example 5 or -1, sends GetTotalAssets, so an unexpected id still
			// dispatches an action.
			default:
				this.onAction.invoke(MarginWalletUiAction.GetTotalAssets.INSTANCE);
				return Unit.INSTANCE;
		}
	}
}
