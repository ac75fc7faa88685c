/*
 * Implements Dagger's Factory interface typed to MarketsViewModel, with a single get method as its
 * only member and no fields or constructor arguments.
 */
package com.cytario.price.presentation.markets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketsViewModel_Factory implements Factory<MarketsViewModel> {
  @Override
  public final MarketsViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
