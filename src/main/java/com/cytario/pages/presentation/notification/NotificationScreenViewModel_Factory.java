/*
 * Declares a Dagger Factory typed for NotificationScreenViewModel, so the graph can request that
 * view model through the factory's get method.
 */
package com.cytario.pages.presentation.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationScreenViewModel_Factory implements Factory<NotificationScreenViewModel> {
  @Override
  public final NotificationScreenViewModel get() {
    throw null;
  }
}
