/*
 * Each call returns a StickyState.Success that wraps a fresh copy of the investment view model's
 * current UI model, with only its wallet data state replaced. The view model is read when invoke
 * runs, not when the provider is built, so the copy reflects whatever state the view model holds
 * at that moment.
 */
package com.cytario.multi_wallet.presentation.tabs.investment;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState;

import kotlin.jvm.functions.Function0;

// Builds a sticky success state whose wallet data is marked as loading (variant 0) or updated.
public final class InvestmentWalletStateProvider implements Function0 {
   public final int variant;
   public final InvestmentWalletViewModel viewModel;

   public InvestmentWalletStateProvider(InvestmentWalletViewModel model, int variant) {
      this.variant = variant;
      this.viewModel = model;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               InvestmentWalletModel model;
               // If the view model has no UI model yet, the success state wraps null instead of a
               // copy. The cast assumes that any UI model present is an InvestmentWalletModel.
               return new StickyState.Success<>((model = (InvestmentWalletModel) viewModel.getState().getUiModel()) != null
                     ? InvestmentWalletModel.copy$default(model, null, null, false, null, WalletDataState.Loading, null, 47)
                     : null);
            }
         // Every variant other than 0, not only 1, takes this branch and marks the data as
         // updated.
         default:
            {
               InvestmentWalletModel model;
               return new StickyState.Success<>((model = (InvestmentWalletModel) viewModel.getState().getUiModel()) != null
                     ? InvestmentWalletModel.copy$default(model, null, null, false, null, WalletDataState.Updated, null, 47)
                     : null);
            }
      }
   }
}
