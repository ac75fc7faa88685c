/*
 * Maps an integer fixed at construction to one or two view-model actions on the infinity grid
 * details screen, so one Function0 class can serve as the refresh, back and several sheet-dismiss
 * callbacks. Ids 0 to 11 dispatch through the view model and return Unit. Any other id dispatches
 * nothing and instead builds a new StickyState from the view model's current UI model.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the UI action selected by actionId to the view model.
public final class DetailsActionDispatcher implements Function0 {
   /**
    * Set once in the constructor, so a given instance always takes the same branch.
    */
   public final int $actionId;
   public final InfinityGridBotsDetailsViewModel $viewModel;

   public DetailsActionDispatcher(InfinityGridBotsDetailsViewModel $viewModel, int actionId) {
      this.$actionId = actionId;
      this.$viewModel = $viewModel;
   }

   @Override
   public final Object invoke() {
      // Several ids give the same result. Ids 1 and 8 both dismiss the edit advance sheet with
      // false, 2 and 11 dismiss the spot order sheet, 3 and 10 the orders filter sheet, and 4 and
      // 7 the date selector sheet.
      switch (this.$actionId) {
      case 0:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.OnRefresh.INSTANCE);
         break;
      case 1: {
         InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet dismissEdit = new InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false);
         this.$viewModel.dispatch(dismissEdit);
         break;
      }
      case 2:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet.INSTANCE);
         break;
      case 3:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE);
         break;
      case 4:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE);
         break;
      case 5:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.Back.INSTANCE);
         break;
      // The date selector is dismissed first and OnDateSelected(null) is sent second, so the view
      // model receives the two actions in that order.
      case 6: {
         InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet dismissDate = InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE;
         BaseViewModel viewModel = this.$viewModel;
         viewModel.dispatch(dismissDate);
         viewModel.dispatch(new InfinityGridBotsDetailsUiAction.OnDateSelected(null));
         break;
      }
      case 7:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet.INSTANCE);
         break;
      case 8: {
         InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet dismissEdit = new InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false);
         this.$viewModel.dispatch(dismissEdit);
         break;
      }
      // The orders filter sheet is dismissed before OnCancelFilters is sent.
      case 9: {
         InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet dismissFilter = InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE;
         BaseViewModel viewModel = this.$viewModel;
         viewModel.dispatch(dismissFilter);
         viewModel.dispatch(InfinityGridBotsDetailsUiAction.OnCancelFilters.INSTANCE);
         break;
      }
      case 10:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet.INSTANCE);
         break;
      case 11:
         this.$viewModel.dispatch(InfinityGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet.INSTANCE);
         break;
      // Reached for any id outside 0 to 11, for example 12. The current UI model is copied through
      // copy$default with the given mask and wrapped in StickyState.Success. If the model is null,
      // the result is Success(null).
      default: {
         InfinityGridBotsDetailsUiModel model = (InfinityGridBotsDetailsUiModel) this.$viewModel.getState().getUiModel();
         return new StickyState.Success<>(model != null
               ? InfinityGridBotsDetailsUiModel.copy$default(model, 0, null, null, null, null, null, null, null, null,
               null, null, null, 8187) : null);
      }
      }

      return Unit.INSTANCE;
   }
}
