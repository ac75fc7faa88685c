/*
 * Carries an int constant KEY set to 0 and a static field of type SpotHistoryTabViewModel
 * annotated KeepFieldType, under the IdentifierNameString annotation on the class.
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
public final class SpotHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static SpotHistoryTabViewModel keepFieldType;
}
