package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.action_handlers;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel;

import kotlin.jvm.functions.Function0;

// Builds a loading or success state from the view model's current ui model.
public final class ManageContractsStickyStateProvider implements Function0 {
  public final int kind;
  public final ManageDirectDebitContractsScreenViewModel viewModel;

  /**
   * Index 0 yields a loading state; every other index yields a success state.
   */
  public ManageContractsStickyStateProvider(ManageDirectDebitContractsScreenViewModel manageDirectDebitContractsScreenViewModel, int i) {
    this.kind = i;
    this.viewModel = manageDirectDebitContractsScreenViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // The ui model is passed through as it is, so a null model gives a loading state with
        // null.
        return new StickyState.Loading(this.viewModel.getCurrentState().getUiModel());
      default:
        // A null ui model gives a success state holding null instead of failing.
        ManageDirectDebitContractsScreenUiModel uiModel = (ManageDirectDebitContractsScreenUiModel) this.viewModel.getCurrentState().getUiModel();
        // The copy passes mask 3, which defaults both fields, so the success state keeps every
        // field of the current model.
        return new StickyState.Success(uiModel != null ? ManageDirectDebitContractsScreenUiModel.copy$default(uiModel, null, null, 3) : null);
    }
  }
}
