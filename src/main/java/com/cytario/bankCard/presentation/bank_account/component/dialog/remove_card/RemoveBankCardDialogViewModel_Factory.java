/*
 * Dagger factory type for RemoveBankCardDialogViewModel. It is marked as generated, carries empty
 * scope and qualifier metadata, and keeps no dependency fields.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveBankCardDialogViewModel_Factory implements Factory<RemoveBankCardDialogViewModel> {
  @Override
  public final RemoveBankCardDialogViewModel get() {
    throw null;
  }
}
