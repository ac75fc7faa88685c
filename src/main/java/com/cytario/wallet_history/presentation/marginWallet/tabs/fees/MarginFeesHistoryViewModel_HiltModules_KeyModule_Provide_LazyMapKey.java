package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginFeesHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  // Keeps the view model type referenced for the lazy class key.
  @KeepFieldType
  static MarginFeesHistoryViewModel keepFieldType;
}
