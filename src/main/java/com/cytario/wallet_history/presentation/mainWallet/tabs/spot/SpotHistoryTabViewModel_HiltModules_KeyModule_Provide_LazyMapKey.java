/*
 * Mirrors the binds-module key class for KeyModule: an int constant KEY of 0, plus a static
 * SpotHistoryTabViewModel field annotated KeepFieldType.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static SpotHistoryTabViewModel keepFieldType;
}
