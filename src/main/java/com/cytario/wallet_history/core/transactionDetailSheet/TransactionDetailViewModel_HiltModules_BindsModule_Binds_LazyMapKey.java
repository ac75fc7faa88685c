/*
 * Lazy map key holder for the binds module of TransactionDetailViewModel: an int constant set to 0
 * and an unassigned static field of the view model type, annotated @KeepFieldType.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransactionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int TransactionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey = 0;

  @KeepFieldType
  static TransactionDetailViewModel keepFieldType;
}
