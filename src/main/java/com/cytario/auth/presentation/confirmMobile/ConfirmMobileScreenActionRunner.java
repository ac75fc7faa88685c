/*
 * Runs one of three no-argument actions chosen by kind, and what target must be depends on kind: a
 * ConfirmMobileScreenViewModel for 0 and 1, a Function0 for anything else.
 */
package com.cytario.auth.presentation.confirmMobile;

import com.cytario.core.ui.model.TimerViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmMobileScreenActionRunner implements Function0<Unit> {
  public final int kind;
  public final Object target;

  public ConfirmMobileScreenActionRunner(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Unit invoke() {
    // A target of the wrong type for its kind fails the cast with ClassCastException on invoke.
    switch (kind) {
      case 0: {
        ((ConfirmMobileScreenViewModel) target).onAction(ConfirmMobileScreenUiActions.OnBackClicked.INSTANCE);
      } break;
      case 1: {
        // Kind 1 writes back a copy of the current UI model whose timer state copy is made with
        // true as its third value.
        ConfirmMobileScreenViewModel viewModel = (ConfirmMobileScreenViewModel) target;
        viewModel.updateUiModel(ConfirmMobileScreenUiModel.getCopy(viewModel.getCurrentUiModel(), null, null, null, null, 0, 0, null,
            TimerViewState.getCopy(viewModel.getCurrentUiModel().timerViewState, null, null, true, 9), 255));
      } break;
      default: {
        ((Function0) target).invoke();
      } break;
    }
    return Unit.INSTANCE;
  }
}
