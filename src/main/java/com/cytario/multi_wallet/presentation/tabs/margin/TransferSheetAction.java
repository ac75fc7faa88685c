/*
 * Callback built by TransferSheetContent for the transfer sheet: invoke creates a coroutine block
 * that holds both the sheet state and the view model, passes it to BuildersKt.c with the stored
 * scope, and returns Unit.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TransferSheetAction implements Function0 {

	public final CoroutineScope scope;
	public final BottomSheetState sheetState;
	public final MarginWalletTabViewModel viewModel;

	public TransferSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginWalletTabViewModel marginWalletTabViewModel) {
		this.scope = coroutineScope;
		this.sheetState = bottomSheetState;
		this.viewModel = marginWalletTabViewModel;
	}

	@Override
	public final Object invoke() {
		// This block also receives the view model, which the SheetShowAction blocks are not given.
		MarginWalletTabKt$MarginWalletTab$6$1$2$2$1$1 marginWalletTabKt$MarginWalletTab$6$1$2$2$1$1 = new MarginWalletTabKt$MarginWalletTab$6$1$2$2$1$1(this.sheetState, this.viewModel, null);
		BuildersKt.c(this.scope, null, null, marginWalletTabKt$MarginWalletTab$6$1$2$2$1$1, 3);
		return Unit.INSTANCE;
	}
}
