package com.cytario.authorization.presentation.smart_authorization.scan_id_card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends an id card scan action; {@code kind} selects the action and whether
 * {@code target} is the view model or an action handler.
 */
public final class IdCardActionCallback implements Function0 {
  public IdCardActionCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // Kinds 0 and 1 cast target to the view model and any other kind casts it to Function1, so a
    // mismatched pair throws ClassCastException.
    switch (this.kind) {
      case 0:
        ((SmartAuthorizationScanIdCardScreenViewModel)this.target).onAction(SmartAuthorizationScanIdCardScreenUiActions.ClosePermissionSheet.INSTANCE);
        break;
      case 1:
        ((SmartAuthorizationScanIdCardScreenViewModel)this.target).onAction(SmartAuthorizationScanIdCardScreenUiActions.RequestPermission.INSTANCE);
        break;
      default:
        ((Function1)this.target).invoke(SmartAuthorizationScanIdCardScreenUiActions.OnCloseClicked.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }

  public final int kind;
  public final Object target;
}
