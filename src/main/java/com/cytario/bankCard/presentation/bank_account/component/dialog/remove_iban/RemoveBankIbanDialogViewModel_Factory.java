/*
 * Dagger factory type for RemoveBankIbanDialogViewModel. It is marked as generated, carries empty
 * scope and qualifier metadata, and holds no dependency fields.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveBankIbanDialogViewModel_Factory implements Factory<RemoveBankIbanDialogViewModel> {
  @Override
  public final RemoveBankIbanDialogViewModel get() {
    throw null;
  }
}
