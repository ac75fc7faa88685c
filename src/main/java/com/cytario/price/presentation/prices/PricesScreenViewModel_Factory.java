/*
 * Declares the Dagger Factory binding that supplies PricesScreenViewModel, carrying scope and
 * qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.price.presentation.prices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PricesScreenViewModel_Factory implements Factory<PricesScreenViewModel> {
  @Override
  public final PricesScreenViewModel get() {
    throw null;
  }
}
