/*
 * Holds a navigation controller and a face scan view model, and when invoked with a composer
 * renders ScanFaceScreen with both, returning Unit.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanFaceScreenContent implements Function2 {
	public final NavHostController navController;
	public final SmartAuthorizationScanFaceScreenViewModel viewModel;

	public ScanFaceScreenContent(final NavHostController navController, final SmartAuthorizationScanFaceScreenViewModel viewModel, int num) {
		this.navController = navController;
		this.viewModel = viewModel;
	}

	@Override
	public Object invoke(final Object composerObj, final Object changed) {

		Composer composer = (Composer) composerObj;
		((Integer) changed).getClass();
		// The incoming changed argument is only cast to Integer, which throws if it is anything
		// else. The mask passed on comes from updateChangedFlags(1) and does not depend on the
		// caller's value.
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		SmartAuthorizationScanFaceScreenKt.ScanFaceScreen(this.navController, this.viewModel, composer, flags);
		return Unit.INSTANCE;
	}
}
