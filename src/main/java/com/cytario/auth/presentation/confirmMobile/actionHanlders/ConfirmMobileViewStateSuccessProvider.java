/*
 * Wraps a copy of a fixed UI model in a new StickyState.Success on each invoke, changing only the
 * model's top-level view state: Loading for kind 0 and Content for any other kind.
 */
package com.cytario.auth.presentation.confirmMobile.actionHanlders;

import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ConfirmMobileViewStateSuccessProvider implements Function0<StickyState.Success<ConfirmMobileScreenUiModel>> {
  public final int kind;
  public final ConfirmMobileScreenUiModel uiModel;

  public ConfirmMobileViewStateSuccessProvider(ConfirmMobileScreenUiModel model, int i) {
    this.kind = i;
    this.uiModel = model;
  }

  @Override
  public StickyState.Success<ConfirmMobileScreenUiModel> invoke() {
    // Unlike ConfirmMobileActionViewStateUpdater, this never returns null and never reads the view
    // model, so the result reflects the model given at construction.
    switch (kind) {
      case 0:
        return new StickyState.Success<>(ConfirmMobileScreenUiModel.getCopy(uiModel, ViewState.Loading.INSTANCE, null, null, null,
            0, 0, null, null, 510));
      default:
        return new StickyState.Success<>(ConfirmMobileScreenUiModel.getCopy(uiModel, ViewState.Content.INSTANCE, null, null, null,
            0, 0, null, null, 510));
    }
  }
}
