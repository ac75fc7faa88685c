/*
 * Same shape as the binds module's lazy map key, here for the key module's provide entry: an int
 * constant of 0 and a @KeepFieldType static field of TransactionDetailViewModel type.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransactionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazy_class_TransactionDetailViewModel = 0;

  @KeepFieldType
  static TransactionDetailViewModel keepFieldType;
}
