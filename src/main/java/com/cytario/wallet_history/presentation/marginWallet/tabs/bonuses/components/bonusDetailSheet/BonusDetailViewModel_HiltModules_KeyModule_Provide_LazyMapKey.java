package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BonusDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  // Keeps the view model type referenced for the lazy class key.
  @KeepFieldType
  static BonusDetailViewModel keepFieldType;
}
