/*
 * Turns a stored kind code into one fixed ConfirmMobileScreenUiActions value and passes it to the
 * onAction callback on each invoke, returning Unit, so one class serves several no-argument
 * handlers.
 */
package com.cytario.auth.presentation.confirmMobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmMobileScreenActionDispatcher implements Function0<Unit> {
  public final int kind;
  public final Function1<ConfirmMobileScreenUiActions, Unit> onAction;

  public ConfirmMobileScreenActionDispatcher(int i, Function1 onAction) {
    this.kind = i;
    this.onAction = onAction;
  }

  @Override
  public Unit invoke() {
    // Kinds 0 and 1 both send OnBackClicked, 2 sends VerifyMobile, 3 sends
    // SendSecuritySettingsOtp, and any other value, such as 7, falls to VerifyMobile.
    switch (kind) {
      case 0: {
        onAction.invoke(ConfirmMobileScreenUiActions.OnBackClicked.INSTANCE);
      } break;
      case 2: {
        onAction.invoke(ConfirmMobileScreenUiActions.VerifyMobile.INSTANCE);
      } break;
      case 3: {
        onAction.invoke(ConfirmMobileScreenUiActions.SendSecuritySettingsOtp.INSTANCE);
      } break;
      case 1: {
        onAction.invoke(ConfirmMobileScreenUiActions.OnBackClicked.INSTANCE);
      } break;
      default: {
        onAction.invoke(ConfirmMobileScreenUiActions.VerifyMobile.INSTANCE);
      } break;
    }
    return Unit.INSTANCE;
  }
}
