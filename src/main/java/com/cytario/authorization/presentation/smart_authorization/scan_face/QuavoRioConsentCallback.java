package com.cytario.authorization.presentation.smart_authorization.scan_face;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a face scan action to the view model; {@code kind} selects which one.
 */
public final class QuavoRioConsentCallback implements Function0 {
  public QuavoRioConsentCallback(SmartAuthorizationQuavoRioScreenViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    // Kinds 0 and 1 both collapse the consent video sheet; any other value sends back pressed.
    switch (this.kind) {
      case 0:
        this.viewModel.onAction(SmartAuthorizationQuavoRioScreenUiActions.CollapseConsentVideoBottomSheet.INSTANCE);
        break;
      case 1:
        this.viewModel.onAction(SmartAuthorizationQuavoRioScreenUiActions.CollapseConsentVideoBottomSheet.INSTANCE);
        break;
      default:
        this.viewModel.onAction(SmartAuthorizationQuavoRioScreenUiActions.OnBackPressed.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }

  public final int kind;
  public final SmartAuthorizationQuavoRioScreenViewModel viewModel;
}
