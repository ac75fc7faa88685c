/*
 * Declares the Dagger Factory for MarginPositionsViewModel; get takes no inputs and executes throw
 * null, which raises a NullPointerException, so no instance is returned from it.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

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
})
public final class MarginPositionsViewModel_Factory implements Factory<MarginPositionsViewModel> {
  @Override
  public MarginPositionsViewModel get() {
    throw null;
  }

}
