/*
 * Carries Dagger lazy map-key metadata for ActivitiesNotificationsViewModel's key module: a
 * constant map key index of 0 and a KeepFieldType field typed as that view model.
 */
package com.cytario.pages.presentation.notification.tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ActivitiesNotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static ActivitiesNotificationsViewModel keepFieldType;
}
