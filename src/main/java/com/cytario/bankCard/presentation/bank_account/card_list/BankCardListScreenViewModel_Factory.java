/*
 * Dagger factory type for BankCardListScreenViewModel. It is marked as generated, carries empty
 * scope and qualifier metadata, and holds no dependency fields.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankCardListScreenViewModel_Factory implements Factory<BankCardListScreenViewModel> {
  @Override
  public final BankCardListScreenViewModel get() {
    throw null;
  }
}
