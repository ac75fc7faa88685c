/*
 * Click handler that runs three steps in a fixed order. It sends ExpandDatePickerSheet through the
 * stored callback, calls b on the keyboard controller when there is one, and then clears focus on
 * the focus manager.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandDatePickerAction implements Function0 {

	public final FocusManager focusManager;

	public final SoftwareKeyboardController keyboardController;

	public final Function1 onExpandDatePicker;

	public ExpandDatePickerAction(
		Function1 function1,
		SoftwareKeyboardController softwareKeyboardController,
		FocusManager focusManager
	) {
		this.onExpandDatePicker = function1;
		this.keyboardController = softwareKeyboardController;
		this.focusManager = focusManager;
	}

	@Override
	public final Object invoke() {
		onExpandDatePicker.invoke(
			UpdateAuthorizationInfoScreenUiActions.ExpandDatePickerSheet.INSTANCE
		);

		SoftwareKeyboardController softwareKeyboardController = keyboardController;
		// The keyboard controller may be null, and then only focus is cleared. The focus manager
		// has no such check and must not be null.
		if (softwareKeyboardController != null) {
			softwareKeyboardController.b();
		}
		// Passing false leaves the force flag of clearFocus off.
		focusManager.clearFocus(false);
		return Unit.INSTANCE;
	}
}
