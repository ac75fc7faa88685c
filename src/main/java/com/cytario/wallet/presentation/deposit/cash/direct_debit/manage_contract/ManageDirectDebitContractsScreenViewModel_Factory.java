/*
 * Dagger factory declared for the manage contracts view model, carrying Dagger's scope and
 * qualifier metadata annotations alongside its get override.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDirectDebitContractsScreenViewModel_Factory implements Factory<ManageDirectDebitContractsScreenViewModel> {
  @Override
  public ManageDirectDebitContractsScreenViewModel get() {
    throw null;
  }
}
