/*
 * Holds a navigation controller, an id card view model and two Function1 callbacks. When invoked
 * with a composer, it renders SmartAuthorizationScanIdCardScreen with all four in constructor
 * order and returns Unit.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IdCardScreenContent implements Function2 {
  public final NavHostController navController;
  public final SmartAuthorizationScanIdCardScreenViewModel viewModel;
  public final Function1 callback;
  public final Function1 otherCallback;

  public IdCardScreenContent(NavHostController navController, SmartAuthorizationScanIdCardScreenViewModel viewModel, Function1 callback, Function1 otherCallback, int changed) {
    this.navController = navController;
    this.viewModel = viewModel;
    this.callback = callback;
    this.otherCallback = otherCallback;
  }

  @Override
  public Object invoke(Object composerObj, Object changedObj) {

    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    // The changed argument is only cast to Integer, which throws on any other type, and is then
    // ignored. The mask handed to the screen comes from updateChangedFlags(1), whatever value the
    // caller passed.
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    SmartAuthorizationScanIdCardScreenKt.SmartAuthorizationScanIdCardScreen(this.navController, this.viewModel, this.callback, this.otherCallback, composer, flags);
    return Unit.INSTANCE;
  }

}
