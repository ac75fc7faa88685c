/*
 * Implements Dagger's Factory of Boolean for the KeyModule provide binding of
 * CoinsPairChooserViewModel. get returns Boolean.TRUE on every call and reads no state.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CoinsPairChooserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // Empty nested holder that declares no instance and no members.
  public static final class InstanceHolder {
  }
}
