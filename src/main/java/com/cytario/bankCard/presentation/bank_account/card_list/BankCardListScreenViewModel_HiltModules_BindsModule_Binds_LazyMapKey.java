/*
 * Declares the int key constant 0 for BankCardListScreenViewModel under the BindsModule binding. A
 * static field of the view model type, marked KeepFieldType, keeps that type referenced from this
 * key class.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to provide the key of {@link BankCardListScreenViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class BankCardListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bankCardListScreenViewModel = 0;

  @KeepFieldType
  static BankCardListScreenViewModel keepFieldType;
}
