/*
 * Dagger-generated key holder marked @IdentifierNameString. Its lazyKeyId is fixed at 0, and it
 * has a static field whose @KeepFieldType annotation carries the MarginSettlementsHistoryViewModel
 * type.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginSettlementsHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKeyId = 0;

  @KeepFieldType
  static MarginSettlementsHistoryViewModel keepFieldType;
}
