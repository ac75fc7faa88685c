/*
 * Dagger factory for ProTradeSharedViewModel, with activity-retained scope metadata and no
 * qualifier; it takes no dependencies.
 */
package com.cytario.trade.presentation.pro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProTradeSharedViewModel_Factory implements Factory<ProTradeSharedViewModel> {
  @Override
  public ProTradeSharedViewModel get() {
    // Each call builds a fresh instance with the no-argument constructor, and the factory keeps no
    // state between calls.
    return new ProTradeSharedViewModel();
  }

  public static final class InstanceHolder {
  }
}
