/*
 * Composable content lambda, taking the Composer and change flags, that shows LiteCoinsBottomSheet
 * with the Whitelist sheet type. It supplies two remembered callbacks. The dismiss callback is
 * SheetActionLauncher in mode 1 over the captured scope and sheet state. The selection callback is
 * SheetSelectionHandler, built from the scope, onAction, the sheet state and 1.
 */
package com.cytario.security.presentation.pages.add_address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WhitelistSheetContent implements Function2 {
	public final CoroutineScope scope;
	public final BottomSheetState sheetState;
	public final Function1 onAction;

	/**
	 * The parameters arrive as sheet state, action function and scope, which differs from the
	 * field order, so callers must pass them in this order.
	 */
	public WhitelistSheetContent(BottomSheetState bottomSheetState, Function1 function1, CoroutineScope coroutineScope) {
		this.scope = coroutineScope;
		this.sheetState = bottomSheetState;
		this.onAction = function1;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int changed = ((Integer) obj2).intValue();
		// With changed equal to 2, bit 0 is 0 and the low two bits equal 2, so q receives 0 and
		// false. When q returns false, F is called and no sheet or callbacks are built on this
		// pass.
		if (!composer.q(changed & 1, (changed & 3) != 2)) {
			composer.F();
		} else {
			CoroutineScope coroutineScope = this.scope;
			boolean invalid = composer.A(coroutineScope);
			BottomSheetState bottomSheetState = this.sheetState;
			invalid |= composer.M(bottomSheetState);
			Object dismissCallback = composer.y();
			Composer$Companion$Empty$1 empty = Composer.Companion.b;
			// Reuse the remembered callback unless its inputs changed
			if (invalid || dismissCallback == empty) {
				dismissCallback = new SheetActionLauncher(1, coroutineScope, bottomSheetState);
				composer.r(dismissCallback);
			}
			Function0 onDismiss = (Function0) dismissCallback;
			// Recomputed from scratch and now including onAction, so a new onAction rebuilds only
			// the selection callback and keeps the dismiss callback.
			invalid = composer.A(coroutineScope);
			Function1 function1 = this.onAction;
			invalid |= composer.M(function1);
			invalid |= composer.M(bottomSheetState);
			Object selectCallback = composer.y();
			if (invalid || selectCallback == empty) {
				selectCallback = new SheetSelectionHandler(coroutineScope, function1, bottomSheetState, 1);
				composer.r(selectCallback);
			}
			Function1 function12 = (Function1) selectCallback;
			LiteCoinSheetType liteCoinSheetType = LiteCoinSheetType.Whitelist.INSTANCE;
			LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(onDismiss, liteCoinSheetType, false, null, false, 0, false, false, null, function12, null, composer, 196992, 3032);
		}
		return Unit.INSTANCE;
	}
}
