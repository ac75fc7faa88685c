/*
 * Dagger-generated Factory for the cancellation dialog view model; its qualifier and scope
 * metadata annotations carry no values, so it declares neither a qualifier nor a scope.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DirectDebitContractCancellationDialogViewModel_Factory implements Factory<DirectDebitContractCancellationDialogViewModel> {
  @Override
  public final DirectDebitContractCancellationDialogViewModel get() {
    throw null;
  }
}
