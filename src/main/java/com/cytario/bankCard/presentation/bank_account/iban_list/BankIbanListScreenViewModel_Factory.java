/*
 * Dagger factory type registered for the IBAN list-screen view model, with get as its only entry
 * point.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankIbanListScreenViewModel_Factory implements Factory<BankIbanListScreenViewModel> {
  @Override
  public BankIbanListScreenViewModel get() {
    throw null;
  }
}
