/*
 * On each call it casts its three arguments and takes the faceScan string resource as the title.
 * It then passes a ScanFaceConsentCallback of kind 2 into Bit24ProAuthorizationTopBar as the back
 * handler.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Top bar of the face scan screen; its back button sends the back-pressed action.
 */
public final class ScanFaceTopBarContent implements Function3 {
  public ScanFaceTopBarContent(SmartAuthorizationScanFaceScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object uiModelObj, Object composerObj, Object num) {
    SmartAuthorizationScanFaceScreenUiModel uiModel = (SmartAuthorizationScanFaceScreenUiModel)uiModelObj;
    Composer composer = (Composer)composerObj;
    ((Integer)num).intValue();

    Integer str = ir.myter.bit24.R.string.faceScan;
    final SmartAuthorizationScanFaceScreenViewModel viewModel = this.viewModel;

    // The back callback is remembered and recreated only when the view model changes.
    boolean viewModelChanged = composer.A(viewModel);
    Object it = composer.y();
    // When the A result is false and y returns something other than Composer.Companion.b, the
    // object y returned is reused as is. Otherwise a new callback is built and handed to r.
    if (viewModelChanged || it == Composer.Companion.b) {
      it = new ScanFaceConsentCallback(viewModel, 2);
      composer.r(it);
    }

    // Only the title and the back callback get explicit values here: the other object arguments
    // are null, the long is 0L and the two trailing ints are passed as fixed values.
    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(null, null, null, str, 0L, null, null, (Function0) it, null, null, composer, 384, 883);
    return Unit.INSTANCE;
  }

  public final SmartAuthorizationScanFaceScreenViewModel viewModel;
}
