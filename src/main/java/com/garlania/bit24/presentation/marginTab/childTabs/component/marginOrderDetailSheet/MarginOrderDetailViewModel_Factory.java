/*
 * Dagger Factory declared for MarginOrderDetailViewModel. A call to get() never returns an
 * instance, because throwing null raises NullPointerException.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginOrderDetailViewModel_Factory implements Factory<MarginOrderDetailViewModel> {
  @Override
  public final MarginOrderDetailViewModel get() {
    throw null;
  }
}
