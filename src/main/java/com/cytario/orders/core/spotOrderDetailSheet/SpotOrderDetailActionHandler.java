/*
 * Callback bound to one SpotOrderDetailSheetViewModel, with the variant choosing the work.
 * Variants 0 to 2 send the cancel, dismiss-cancel or cancel-confirmed action to handleAction and
 * return Unit. Variant 3 and any other value instead return a new StickyState.Success built from
 * the view model's current data, with its view state set to Loading or Content.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotOrderDetailActionHandler implements Function0 {
   public final int variant;
   public final SpotOrderDetailSheetViewModel $viewModel;

   public SpotOrderDetailActionHandler(SpotOrderDetailSheetViewModel viewModel, int variant) {
      this.variant = variant;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               $viewModel.handleAction(SpotOrderDetailUiAction.OnCancelClicked.INSTANCE);
               break;
            }
         case 1:
            {
               $viewModel.handleAction(SpotOrderDetailUiAction.OnDismissCancelClicked.INSTANCE);
               break;
            }
         case 2:
            {
               $viewModel.handleAction(SpotOrderDetailUiAction.OnCancelConfirmed.INSTANCE);
               break;
            }
         case 3:
            {
               // current model switched to the loading view state
               SpotOrderDetailUiModel model;
               // When getData() returns null, the result is a StickyState.Success that wraps null
               // rather than a copy; for example, with no data yet, variant 3 yields
               // Success(null). Nothing here writes the returned state back to the view model.
               return new StickyState.Success<>((model = (SpotOrderDetailUiModel) $viewModel.getState().getData()) != null
                       ? SpotOrderDetailUiModel.copy$default(model, null, false, ViewState.Loading.INSTANCE, 3) : null);
            }
         default:
            {
               // current model switched to the content view state
               SpotOrderDetailUiModel model;
               // Same as variant 3 except for the view state placed in the copy; the null case
               // again yields Success wrapping null.
               return new StickyState.Success<>((model = (SpotOrderDetailUiModel) $viewModel.getState().getData()) != null
                       ? SpotOrderDetailUiModel.copy$default(model, null, false, ViewState.Content.INSTANCE, 3) : null);
            }
      }
      return Unit.INSTANCE;
   }
}
