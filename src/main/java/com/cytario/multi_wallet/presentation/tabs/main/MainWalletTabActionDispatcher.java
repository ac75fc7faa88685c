/*
 * Maps a fixed variant number to one reaction of the main wallet tab view model. Variants 0 to 3
 * pass a block from the view model to BuildersKt.c in the view model's own scope. Variants 4 to 22
 * forward a single MainWalletUiAction object to handleAction. Variants 23 and 24 write a copy of
 * the UI model with a new view state through updateUiModel. Variant 25 and the default return a
 * StickyState.Success wrapping an altered copy. The return value therefore depends on the variant:
 * a StickyState for 25 and above, and Unit for all the others.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import androidx.lifecycle.ViewModelKt;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

// Dispatches the view model action or state update selected by the variant.
public final class MainWalletTabActionDispatcher implements Function0 {
   /**
    * Fixed at construction. Any value not listed below reaches the default branch.
    */
   public final int variant;
   public final MainWalletTabViewModel viewModel;

   public MainWalletTabActionDispatcher(MainWalletTabViewModel model, int variant) {
      this.variant = variant;
      this.viewModel = model;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               MainWalletTabViewModel viewModel = this.viewModel;
               // Uses the view model's viewModelScope, not a composition scope, so the block is
               // tied to the view model's lifetime rather than to a screen.
               BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new MainWalletTabViewModel$reduceState$12$2$1(viewModel, null),
                     3);
               break;
            }
         case 1:
            {
               MainWalletTabViewModel viewModel = this.viewModel;
               // Cases 1, 2 and 3 each pass a different block from the view model's
               // checkUserAuthorization, with the view model as the only captured value.
               BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                     new MainWalletTabViewModel$checkUserAuthorization$1$1(viewModel, null), 3);
               break;
            }
         case 2:
            {
               MainWalletTabViewModel viewModel = this.viewModel;
               BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                     new MainWalletTabViewModel$checkUserAuthorization$2$1(viewModel, null), 3);
               break;
            }
         case 3:
            {
               MainWalletTabViewModel viewModel = this.viewModel;
               BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                     new MainWalletTabViewModel$checkUserAuthorization$3$1(viewModel, null), 3);
               break;
            }
         case 4:
            {
               // From here through case 22, each case forwards a stateless action singleton and
               // returns Unit.
               this.viewModel.handleAction(MainWalletUiAction.OnBackInvoked.INSTANCE);
               break;
            }
         case 5:
            {
               // Cases 5, 7, 8 and 21 all send the same dismissal action.
               this.viewModel.handleAction(MainWalletUiAction.DismissAuthWarningDialog.INSTANCE);
               break;
            }
         case 6:
            {
               MainWalletUiAction.DismissAuthWarningDialog dismiss = MainWalletUiAction.DismissAuthWarningDialog.INSTANCE;
               BaseViewModel viewModel = this.viewModel;
               viewModel.handleAction(dismiss);
               // The dismissal is sent before the navigation action, so handleAction receives them
               // in that order.
               viewModel.handleAction(MainWalletUiAction.OnNavigateToAuthorization.INSTANCE);
               break;
            }
         case 7:
            {
               this.viewModel.handleAction(MainWalletUiAction.DismissAuthWarningDialog.INSTANCE);
               break;
            }
         case 8:
            {
               this.viewModel.handleAction(MainWalletUiAction.DismissAuthWarningDialog.INSTANCE);
               break;
            }
         case 9:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnToggleShowOnlyMyAssets.INSTANCE);
               break;
            }
         case 10:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnRefresh.INSTANCE);
               break;
            }
         case 11:
            {
               this.viewModel.handleAction(MainWalletUiAction.GetAssetsList.INSTANCE);
               break;
            }
         case 12:
            {
               this.viewModel.handleAction(MainWalletUiAction.GetTotalAssets.INSTANCE);
               break;
            }
         case 13:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnConvertSmartBalancesClicked.INSTANCE);
               break;
            }
         case 14:
            {
               this.viewModel.handleAction(MainWalletUiAction.NavigateToClubGifts.INSTANCE);
               break;
            }
         case 15:
            {
               this.viewModel.handleAction(MainWalletUiAction.GetUserScoreAssets.INSTANCE);
               break;
            }
         case 16:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnToggleShowAssets.INSTANCE);
               break;
            }
         case 17:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnNavigateToPortfo.INSTANCE);
               break;
            }
         case 18:
            {
               // Sends the same action as case 12.
               this.viewModel.handleAction(MainWalletUiAction.GetTotalAssets.INSTANCE);
               break;
            }
         case 19:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnHistoryClicked.INSTANCE);
               break;
            }
         case 20:
            {
               this.viewModel.handleAction(MainWalletUiAction.OnWithdrawClicked.INSTANCE);
               break;
            }
         case 21:
            {
               this.viewModel.handleAction(MainWalletUiAction.DismissAuthWarningDialog.INSTANCE);
               break;
            }
         case 22:
            {
               MainWalletUiAction.DismissAuthWarningDialog dismiss = MainWalletUiAction.DismissAuthWarningDialog.INSTANCE;
               BaseViewModel viewModel = this.viewModel;
               viewModel.handleAction(dismiss);
               // Like case 6, the warning is dismissed before the navigation to edit info is
               // requested.
               viewModel.handleAction(MainWalletUiAction.OnNavigateToEditInfo.INSTANCE);
               break;
            }
         case 23:
            {
               BaseViewModel viewModel = this.viewModel;
               // Reads the current UI model and stores a copy with the Loading view state only
               // when a model exists. With no model, nothing is updated and Unit is still
               // returned.
               MainWalletUiModel model = (MainWalletUiModel) viewModel.getState().getUiModel();
               if (model != null) {
                  viewModel.updateUiModel(MainWalletUiModel.copy$default(model, false, null, null, null, null, null, null, null, null, null,
                        null, false, null, null, ViewState.Loading.INSTANCE, 65535));
               }
               return Unit.INSTANCE;
            }
         case 24:
            {
               BaseViewModel viewModel = this.viewModel;
               MainWalletUiModel model = (MainWalletUiModel) viewModel.getState().getUiModel();
               if (model != null) {
                  // The same as case 23, but the copy carries the Failed view state.
                  viewModel.updateUiModel(MainWalletUiModel.copy$default(model, false, null, null, null, null, null, null, null, null, null,
                        null, false, null, null, ViewState.Failed.INSTANCE, 65535));
               }
               return Unit.INSTANCE;
            }
         case 25:
            {
               MainWalletUiModel model;
               // Unlike the cases above, this returns a StickyState.Success rather than Unit, and
               // the wrapped copy is null when no UI model exists. Nothing is written back to the
               // view model here.
               return new StickyState.Success<>((model = (MainWalletUiModel) this.viewModel.getState().getUiModel()) != null
                     ? MainWalletUiModel.copy$default(model, false, null, null, null, null, null, null, ViewState.Loading.INSTANCE,
                     null, null, null, false, null, null, null, 130559) : null);
            }
         // Variant 26 and any other unlisted value build the same kind of snapshot, with Content
         // in place of Loading.
         default:
            {
               MainWalletUiModel model;
               return new StickyState.Success<>((model = (MainWalletUiModel) this.viewModel.getState().getUiModel()) != null
                     ? MainWalletUiModel.copy$default(model, false, null, null, null, null, null, null, ViewState.Content.INSTANCE,
                     null, null, null, false, null, null, null, 130559) : null);
            }
      }
      // Reached only by the cases that break, all of which return Unit.
      return Unit.INSTANCE;
   }
}
