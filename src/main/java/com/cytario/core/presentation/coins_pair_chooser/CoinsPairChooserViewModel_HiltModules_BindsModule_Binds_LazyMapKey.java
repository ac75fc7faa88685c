/*
 * Records a fixed key index of zero and a static field typed as CoinsPairChooserViewModel, marked
 * with KeepFieldType, for the BindsModule map key of that view model. The private constructor
 * blocks instantiation from outside the class.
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
public final class CoinsPairChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static CoinsPairChooserViewModel keepFieldType;

  private CoinsPairChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
