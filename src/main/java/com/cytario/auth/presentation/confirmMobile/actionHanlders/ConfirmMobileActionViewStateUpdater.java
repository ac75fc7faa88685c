/*
 * Builds the next sticky Success state for the confirm-mobile view model with only the timer's
 * view state changed: kind 0 sets it to Loading and every other kind sets it to Content. Both
 * branches read the sticky UI model twice. They take the timer state from the first read and copy
 * every other field from the second.
 */
package com.cytario.auth.presentation.confirmMobile.actionHanlders;

import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel;
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ConfirmMobileActionViewStateUpdater implements Function0<StickyState.Success<ConfirmMobileScreenUiModel>> {
  public final int kind;
  public final ConfirmMobileScreenViewModel viewModel;

  public ConfirmMobileActionViewStateUpdater(ConfirmMobileScreenViewModel viewModel, int i) {
    this.kind = i;
    this.viewModel = viewModel;
  }

  @Override
  public StickyState.Success<ConfirmMobileScreenUiModel> invoke() {
    switch (kind) {
      case 0: {
        BaseViewModel viewModel = this.viewModel;
        ConfirmMobileScreenUiModel current = (ConfirmMobileScreenUiModel) viewModel.getStickyState().getUiModel();
        StickyState.Success<ConfirmMobileScreenUiModel> result = null;
        // With no UI model yet, the method returns null rather than a Success, so callers must
        // handle a missing state.
        if (current != null) {
          ConfirmMobileScreenUiModel latest = (ConfirmMobileScreenUiModel) viewModel.getStickyState().getUiModel();
          ConfirmMobileScreenUiModel updated = null;
          // If the second read is null, the result is still a Success, but it wraps a null model.
          if (latest != null) {
            // Only the nested timer copy carries the new view state; the outer getCopy passes
            // nulls and zeros for the other fields.
            updated = ConfirmMobileScreenUiModel.getCopy(latest, null, null, null, null, 0, 0, null,
                TimerViewState.getCopy(current.timerViewState, ViewState.Loading.INSTANCE, null, false, 14), 255);
          }
          result = new StickyState.Success<>(updated);
        }
        return result;
      }
      // Any kind other than 0, for example 1, lands here and sets the timer to Content using the
      // same two-read logic.
      default: {
        BaseViewModel viewModel = this.viewModel;
        ConfirmMobileScreenUiModel current = (ConfirmMobileScreenUiModel) viewModel.getStickyState().getUiModel();
        StickyState.Success<ConfirmMobileScreenUiModel> result = null;
        if (current != null) {
          ConfirmMobileScreenUiModel latest = (ConfirmMobileScreenUiModel) viewModel.getStickyState().getUiModel();
          ConfirmMobileScreenUiModel updated = null;
          if (latest != null) {
            updated = ConfirmMobileScreenUiModel.getCopy(latest, null, null, null, null, 0, 0, null,
                TimerViewState.getCopy(current.timerViewState, ViewState.Content.INSTANCE, null, false, 14), 255);
          }
          result = new StickyState.Success<>(updated);
        }
        return result;
      }
    }
  }
}
