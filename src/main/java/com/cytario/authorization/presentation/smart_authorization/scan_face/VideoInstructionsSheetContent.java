/*
 * When the mask check passes, it builds the sheet body and passes a ScanFaceConsentCallback of
 * kind 1 as the close handler; when the check fails, it calls F and renders nothing.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import androidx.compose.runtime.Composer;

import com.cytario.authorization.presentation.smart_authorization.scan_face.component.VideoInstructionsSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of the video instructions sheet; closing it collapses the consent video sheet.
 */
public final class VideoInstructionsSheetContent implements Function2 {
  public VideoInstructionsSheetContent(SmartAuthorizationScanFaceScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object composerObj, Object num) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)num;
    // The second argument is false only when the low two bits of changed equal 2, for example
    // changed 2 or 6; for 0, 1 or 3 it is true. The first argument keeps only bit 0.
    if(composer.q(changed & 1, (changed & 3) != 2)) {
      final SmartAuthorizationScanFaceScreenViewModel viewModel = this.viewModel;
      boolean viewModelChanged = composer.A(viewModel);
      Object it = composer.y();
      // A new callback is built and handed to r only when A returns true or y returns
      // Composer.Companion.b; otherwise the object y returned is reused.
      if(viewModelChanged || it == Composer.Companion.b) {
        it = new ScanFaceConsentCallback(viewModel, 1);
        composer.r(it);
      }
      VideoInstructionsSheetKt.VideoInstructionsSheet((Function0) it, composer, 0);
    }

    else {
      composer.F();
    }
    return Unit.INSTANCE;
  }

  public final SmartAuthorizationScanFaceScreenViewModel viewModel;
}
