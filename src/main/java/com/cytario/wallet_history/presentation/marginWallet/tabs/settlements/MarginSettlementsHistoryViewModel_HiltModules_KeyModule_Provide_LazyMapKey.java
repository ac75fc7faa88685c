/*
 * Key holder for the KeyModule provide entry: it is marked @IdentifierNameString, has a lazyKeyId
 * of 0, and has a @KeepFieldType field of the MarginSettlementsHistoryViewModel type.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginSettlementsHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKeyId = 0;

  @KeepFieldType
  static MarginSettlementsHistoryViewModel keepFieldType;
}
