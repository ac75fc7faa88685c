/*
 * Records the key index zero and a KeepFieldType-marked static field of type
 * CoinsPairChooserViewModel for the KeyModule provide map key. The private constructor keeps the
 * class from being instantiated outside it.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "ArraysAsListWithZeroOrOneArgument",
    "ClassWithOnlyPrivateConstructors"
})
@DaggerGenerated
@IdentifierNameString
public final class CoinsPairChooserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static CoinsPairChooserViewModel keepFieldType;

  private CoinsPairChooserViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
