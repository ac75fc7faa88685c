/*
 * Forwards one of three face scan actions to a handler function given at construction. Kind 0 maps
 * to OnRetryClicked, 1 to UploadSpeechRecognition and any other value to OnReCaptureVideo.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes a face scan action to the given handler; {@code kind} selects which one.
 */
public final class ScanFaceUiActionCallback implements Function0 {
  public ScanFaceUiActionCallback(int kind, Function1 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public Object invoke() {
    // Whatever the handler returns is discarded; invoke returns Unit in every case.
    switch (this.kind) {
      case 0:
        this.action.invoke(SmartAuthorizationScanFaceScreenUiActions.OnRetryClicked.INSTANCE);
        break;
      case 1:
        this.action.invoke(SmartAuthorizationScanFaceScreenUiActions.UploadSpeechRecognition.INSTANCE);
        break;
      default:
        this.action.invoke(SmartAuthorizationScanFaceScreenUiActions.OnReCaptureVideo.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }

  public final int kind;
  public final Function1 action;
}
