/*
 * Lazy map key holder for the cancellation dialog view model's binds module: a constant int key
 * plus a static field whose KeepFieldType annotation keeps the view model type referenced.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DirectDebitContractCancellationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static DirectDebitContractCancellationDialogViewModel keepFieldType;
}
