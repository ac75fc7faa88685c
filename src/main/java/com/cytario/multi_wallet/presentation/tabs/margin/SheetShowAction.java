/*
 * No-argument callback that uses actionId to build one of four coroutine blocks over the stored
 * sheet state and hands the block to BuildersKt.c with the stored scope. Ids 0, 1 and 2 each
 * select their own block; every other id, such as 3 from SharePositionContent, uses the default
 * block.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetShowAction implements Function0 {

	public final int actionId;
	public final CoroutineScope scope;
	public final BottomSheetState sheetState;

	public SheetShowAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
		this.actionId = i;
		this.scope = coroutineScope;
		this.sheetState = bottomSheetState;
	}

	@Override
	public final Object invoke() {
		// Each action id launches its own sheet coroutine in the captured scope
		switch (this.actionId) {
			case 0:
				MarginWalletTabKt$MarginWalletTab$5$1$1$2$1 marginWalletTabKt$MarginWalletTab$5$1$1$2$1 = new MarginWalletTabKt$MarginWalletTab$5$1$1$2$1(this.sheetState, null);
				// Every branch passes the same two nulls and a trailing 3; only the block differs.
				BuildersKt.c(this.scope, null, null, marginWalletTabKt$MarginWalletTab$5$1$1$2$1, 3);
				break;
			case 1:
				MarginWalletTabKt$MarginWalletTab$5$1$1$3$1 marginWalletTabKt$MarginWalletTab$5$1$1$3$1 = new MarginWalletTabKt$MarginWalletTab$5$1$1$3$1(this.sheetState, null);
				BuildersKt.c(this.scope, null, null, marginWalletTabKt$MarginWalletTab$5$1$1$3$1, 3);
				break;
			// Id 2 is the id TransferSheetContent passes for its dismiss callback.
			case 2:
				MarginWalletTabKt$MarginWalletTab$6$1$2$4$1$1 marginWalletTabKt$MarginWalletTab$6$1$2$4$1$1 = new MarginWalletTabKt$MarginWalletTab$6$1$2$4$1$1(this.sheetState, null);
				BuildersKt.c(this.scope, null, null, marginWalletTabKt$MarginWalletTab$6$1$2$4$1$1, 3);
				break;
			default:
				MarginWalletTabKt$MarginWalletTab$6$1$1$1$1$1 marginWalletTabKt$MarginWalletTab$6$1$1$1$1$1 = new MarginWalletTabKt$MarginWalletTab$6$1$1$1$1$1(this.sheetState, null);
				BuildersKt.c(this.scope, null, null, marginWalletTabKt$MarginWalletTab$6$1$1$1$1$1, 3);
				break;
		}
		return Unit.INSTANCE;
	}
}
