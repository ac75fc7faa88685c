/*
 * A no-argument callback whose integer mode decides what its two untyped constructor arguments
 * mean. Modes 0, 1 and 2 read them as a coroutine scope and a bottom sheet state, and each mode
 * passes a different AddAddressScreenKt block to BuildersKt.c. Any other mode reads them as an
 * action function and a WhitelistTab and sends SelectTab for that tab.
 */
package com.cytario.security.presentation.pages.add_address;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionLauncher implements Function0 {
	public final int mode;
	/**
	 * Typed as Object because its meaning depends on mode. A value of the wrong type is not caught
	 * at construction; it throws ClassCastException when invoke casts it.
	 */
	public final Object first;
	public final Object second;

	public SheetActionLauncher(int i, Object first, Object second) {
		this.mode = i;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				CoroutineScope scope = (CoroutineScope) this.first;
				BottomSheetState bottomSheetState = (BottomSheetState) this.second;
				BuildersKt.c(scope, null, null, new AddAddressScreenKt$AddAddressScreenContent$5$1$3$4$1$1(bottomSheetState, null), 3);
				break;
			case 1:
				CoroutineScope scope2 = (CoroutineScope) this.first;
				BottomSheetState bottomSheetState2 = (BottomSheetState) this.second;
				BuildersKt.c(scope2, null, null, new AddAddressScreenKt$AddAddressScreenContent$5$1$2$1$1$1(bottomSheetState2, null), 3);
				break;
			case 2:
				CoroutineScope scope3 = (CoroutineScope) this.first;
				BottomSheetState bottomSheetState3 = (BottomSheetState) this.second;
				BuildersKt.c(scope3, null, null, new AddAddressScreenKt$AddAddressScreenContent$5$1$1$1$1(bottomSheetState3, null), 3);
				break;
			default:
				Function1 onAction = (Function1) this.first;
				WhitelistTab tab = (WhitelistTab) this.second;
				onAction.invoke(new AddAddressAction.SelectTab(tab));
				break;
		}
		return Unit.INSTANCE;
	}
}
