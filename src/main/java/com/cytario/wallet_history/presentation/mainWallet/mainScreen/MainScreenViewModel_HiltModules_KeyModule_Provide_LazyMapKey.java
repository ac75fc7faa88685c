/*
 * Carries the map-key constant for MainScreenViewModel's key module, plus a static field annotated
 * so that its MainScreenViewModel type is kept.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static MainScreenViewModel keepFieldType;
}
