/*
 * Composable content for the support bottom sheet of the update-authorization-info screen. When q
 * allows it, three handlers are built from the context, view model and scope, in this order: a
 * kind-0 UpdateAuthorizationInfoCallbackAction, an UpdateAuthorizationInfoSupportItemAction and a
 * kind-1 UpdateAuthorizationInfoCallbackAction. They are passed as the second, third and fourth
 * arguments to SupportBottomSheetKt.supportBottomSheet, with null first and fifth arguments. Each
 * handler is rebuilt only when one of its A checks is true or y returns Composer.Companion.b;
 * otherwise the stored object is reused.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateAuthorizationInfoSupportContent implements Function2 {

	public final Context context;

	public final CoroutineScope scope;

	public final UpdateAuthorizationInfoScreenViewModel viewModel;

	public UpdateAuthorizationInfoSupportContent(Context context, UpdateAuthorizationInfoScreenViewModel vm, CoroutineScope scope) {
		this.context = context;
		this.viewModel = vm;
		this.scope = scope;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = ((Number) changedArg).intValue();
		// The second argument is false only when the low two bits of changed are exactly 2. For
		// example, changed 2 gives false, while 0 or 3 give true. A false result from q leads to
		// F, and no sheet is drawn.
		if (composer.q(changed & 1, (changed & 3) != 2)) {

			UpdateAuthorizationInfoScreenViewModel updateAuthorizationInfoScreenViewModel = viewModel;
			// The non-short-circuit | makes every A call run, even after an earlier one returns
			// true.
			boolean firstInputsChanged = composer.A(scope) | composer.A(updateAuthorizationInfoScreenViewModel);
			Object firstCallback = composer.y();
			Object empty = Composer.Companion.b;
			if (firstInputsChanged || firstCallback == empty) {
				firstCallback = new UpdateAuthorizationInfoCallbackAction(0, scope, updateAuthorizationInfoScreenViewModel);
				composer.r(firstCallback);
			}
			Function0 function0 = (Function0) firstCallback;
			// This handler also checks context, so a true result from A on the context alone is
			// enough to rebuild it.
			boolean itemInputsChanged = composer.A(scope) | composer.A(updateAuthorizationInfoScreenViewModel) | composer.A(context);
			Object itemAction = composer.y();
			if (itemInputsChanged || itemAction == empty) {
				itemAction = new UpdateAuthorizationInfoSupportItemAction(context, updateAuthorizationInfoScreenViewModel, scope);
				composer.r(itemAction);
			}

			Function1 action = (Function1) itemAction;
			boolean secondInputsChanged = composer.A(scope) | composer.A(updateAuthorizationInfoScreenViewModel);
			Object secondCallback = composer.y();
			if (secondInputsChanged || secondCallback == empty) {
				// The second callback uses the same scope and view model as the first but kind 1,
				// so it starts a different block.
				secondCallback = new UpdateAuthorizationInfoCallbackAction(1, scope, updateAuthorizationInfoScreenViewModel);
				composer.r(secondCallback);
			}
			// The first and fifth arguments are fixed at null, and the final flags value is 0.
			SupportBottomSheetKt.supportBottomSheet(
				null,
				function0,
				action,
				(Function0) secondCallback,
				null,
				composer,
				0
			);
		} else {
			composer.F();
		}
		return Unit.INSTANCE;
	}
}
