/*
 * Declares the Dagger Factory type that the generated graph looks up for MarketChooserViewModel;
 * its only member is get.
 */
package com.cytario.price.presentation.market_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketChooserViewModel_Factory implements Factory<MarketChooserViewModel> {
  @Override
  public MarketChooserViewModel get() {
    throw null;
  }
}
