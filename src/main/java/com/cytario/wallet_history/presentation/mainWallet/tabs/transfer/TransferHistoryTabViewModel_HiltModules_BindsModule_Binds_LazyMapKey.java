/*
 * Holds a constant KEY of 0 and an unassigned static field of type TransferHistoryTabViewModel
 * marked @KeepFieldType. Only that field's declared type carries meaning.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransferHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static TransferHistoryTabViewModel keepFieldType;
}
