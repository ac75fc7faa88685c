/*
 * Dagger Factory for the announcements tab view model's key module; its get method returns
 * Boolean.TRUE on every call, and its nested InstanceHolder class is empty.
 */
package com.cytario.pages.presentation.notification.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnnouncementsNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
