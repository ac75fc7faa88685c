/*
 * Holds key data for AccountActivitiesScreenViewModel's BindsModule entry: the constant index 0
 * and a static field kept only for its declared type.
 */
package com.cytario.security.presentation.pages.activeSessions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AccountActivitiesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static AccountActivitiesScreenViewModel keepFieldType;
}
