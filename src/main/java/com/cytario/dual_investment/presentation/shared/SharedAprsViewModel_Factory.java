/*
 * Dagger factory for SharedAprsViewModel; callers obtain the view model through the get() method
 * required by the Factory interface.
 */
package com.cytario.dual_investment.presentation.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedAprsViewModel_Factory implements Factory<SharedAprsViewModel> {
  @Override
  public final SharedAprsViewModel get() {
    throw null;
  }
}
