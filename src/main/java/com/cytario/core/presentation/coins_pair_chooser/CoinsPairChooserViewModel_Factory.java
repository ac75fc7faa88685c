/*
 * Implements Dagger's Factory contract for CoinsPairChooserViewModel, so a provider lookup of that
 * type lands in get. The class holds no fields and has no dependencies to pass on.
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
public final class CoinsPairChooserViewModel_Factory implements Factory<CoinsPairChooserViewModel> {
  @Override
  public CoinsPairChooserViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
