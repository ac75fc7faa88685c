/*
 * Routes a no-argument callback, chosen by the id fixed at construction, to one
 * MarginOrderDetailViewModel reaction. Id 0 returns a StickyState.Success holding a loading copy
 * of the current UI model. Every other id sends one fixed MarginOrderDetailUiAction to onAction
 * and returns Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginOrderDetailClickHandler implements Function0 {
   /**
    * Fixed per instance, so one handler always takes the same branch in invoke.
    */
   public final int id;
   public final MarginOrderDetailViewModel viewModel;

   public MarginOrderDetailClickHandler(MarginOrderDetailViewModel viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         MarginOrderDetailUiModel current = this.viewModel.currentUiModel();
         // Only the returned copy carries ViewState.Loading; nothing in this branch writes it back
         // to the view model.
         MarginOrderDetailUiModel loading = MarginOrderDetailUiModel.copy$default(current, null, ViewState.Loading.INSTANCE, false, null, 9);
         return new StickyState.Success<>(loading);
      case 1:
         this.viewModel.onAction(MarginOrderDetailUiAction.OnCancelOrderClicked.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         this.viewModel.onAction(MarginOrderDetailUiAction.DismissEditLimitsSheet.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         this.viewModel.onAction(MarginOrderDetailUiAction.OnDismissCancelDialog.INSTANCE);
         return Unit.INSTANCE;
      case 4:
         this.viewModel.onAction(MarginOrderDetailUiAction.OnConfirmCancelDialog.INSTANCE);
         return Unit.INSTANCE;
      // Ids outside 0 to 4 land here and act exactly like id 2.
      default:
         this.viewModel.onAction(MarginOrderDetailUiAction.DismissEditLimitsSheet.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
