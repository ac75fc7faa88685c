/*
 * When the mask check passes, it builds two IdCardActionCallback objects bound to the id card view
 * model: kind 0 sends ClosePermissionSheet and kind 1 sends RequestPermission. It passes them in
 * that order to RequestPermissionsBottomSheet; when the check fails, it calls F instead.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card;

import androidx.compose.runtime.Composer;

import com.cytario.authorization.presentation.component.bottomsheet.RequestPermissionsButtomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of the permission request sheet, wiring its dismiss and request
 * buttons to the view model.
 */
public final class IdCardPermissionSheetContent implements Function2 {
  public IdCardPermissionSheetContent(SmartAuthorizationScanIdCardScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object composerObj, Object num) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)num;
    // This is the same mask test as the face scan sheet: with changed 2 the second argument is
    // false, and with changed 1 or 3 it is true.
    if(composer.q(changed & 1, (changed & 3) != 2)) {
      final SmartAuthorizationScanIdCardScreenViewModel viewModel = this.viewModel;
      // Both callbacks are remembered and recreated only when the view model changes.
      boolean viewModelChanged = composer.A(viewModel);
      Object dismissRemembered = composer.y();
      Object empty = Composer.Companion.b;
      if (viewModelChanged || dismissRemembered == empty) {
        dismissRemembered = new IdCardActionCallback(viewModel, 0);
        composer.r(dismissRemembered);
      }
      Function0 dismissCallback = (Function0)dismissRemembered;

      // The second callback repeats the A, y and r sequence after the first one and compares
      // against the same marker held in empty. The sheet takes the dismiss handler first, so the
      // kind 0 callback must stay first and the kind 1 callback second.
      boolean viewModelChangedAgain = composer.A(viewModel);
      Object requestRemembered = composer.y();
      if (viewModelChangedAgain || requestRemembered == empty) {
        requestRemembered = new IdCardActionCallback(viewModel, 1);
        composer.r(requestRemembered);
      }
      RequestPermissionsButtomSheetKt.RequestPermissionsBottomSheet(dismissCallback, (Function0)requestRemembered, composer, 0);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }

  public final SmartAuthorizationScanIdCardScreenViewModel viewModel;
}
