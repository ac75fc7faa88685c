/*
 * A no-argument callback that captures a coroutine scope, a software keyboard controller and a
 * bottom sheet state when built. On each invoke it hands all three to BuildersKt.c, together with
 * a new AddAddressScreenKt block built from the controller and sheet state, and then returns Unit.
 */
package com.cytario.security.presentation.pages.add_address;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class KeyboardSheetDismisser implements Function0 {
	public final CoroutineScope scope;
	public final SoftwareKeyboardController keyboardController;
	public final BottomSheetState sheetState;

	public KeyboardSheetDismisser(CoroutineScope coroutineScope, SoftwareKeyboardController softwareKeyboardController, BottomSheetState bottomSheetState) {
		this.scope = coroutineScope;
		this.keyboardController = softwareKeyboardController;
		this.sheetState = bottomSheetState;
	}

	@Override
	public final Object invoke() {
		CoroutineScope coroutineScope = this.scope;
		SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
		BottomSheetState bottomSheetState = this.sheetState;
		// A new block is created on each invoke, so every call passes its own block to the
		// captured scope.
		BuildersKt.c(coroutineScope, null, null, new AddAddressScreenKt$AddAddressScreenContent$4$1$1$12$1$1(softwareKeyboardController, bottomSheetState, null), 3);
		return Unit.INSTANCE;
	}
}
