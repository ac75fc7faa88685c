/*
 * Declares a Dagger Factory typed for AllNotificationsViewModel, so the graph can request that tab
 * view model through the factory's get method.
 */
package com.cytario.pages.presentation.notification.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AllNotificationsViewModel_Factory implements Factory<AllNotificationsViewModel> {
  @Override
  public final AllNotificationsViewModel get() {
    throw null;
  }
}
