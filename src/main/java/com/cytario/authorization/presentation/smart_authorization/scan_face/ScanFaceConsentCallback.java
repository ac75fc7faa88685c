/*
 * Turns an int selector into one of two face scan view model actions and forwards it when invoked
 * with no arguments, returning Unit on every path. The top bar builds it with kind 2 and the
 * instructions sheet with kind 1.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a face scan action to the view model; {@code kind} selects which one.
 */
public final class ScanFaceConsentCallback implements Function0 {
  public ScanFaceConsentCallback(SmartAuthorizationScanFaceScreenViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    // Kinds 0 and 1 both send CollapseConsentVideoBottomSheet; any other value, such as 2, sends
    // OnBackPressed.
    switch (this.kind) {
      case 0:
        this.viewModel.onAction(SmartAuthorizationScanFaceScreenUiActions.CollapseConsentVideoBottomSheet.INSTANCE);
        break;
      case 1:
        this.viewModel.onAction(SmartAuthorizationScanFaceScreenUiActions.CollapseConsentVideoBottomSheet.INSTANCE);
        break;
      default:
        this.viewModel.onAction(SmartAuthorizationScanFaceScreenUiActions.OnBackPressed.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }

  public final int kind;
  public final SmartAuthorizationScanFaceScreenViewModel viewModel;
}
