/*
 * Declares the Dagger Factory for LiteCoinsSheetViewModel, the Provider-style type whose get() the
 * dependency graph calls for an instance.
 */
package com.cytario.core.presentation.coins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiteCoinsSheetViewModel_Factory implements Factory<LiteCoinsSheetViewModel> {
  @Override
  public LiteCoinsSheetViewModel get() {
    throw null;
  }
}
