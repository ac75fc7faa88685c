/*
 * Pairs a lazyClassKeyName constant of 0 with a static field typed as the banned-screen view
 * model. The field is marked KeepFieldType and has no initializer, so it stays null.
 */
package com.cytario.auth.presentation.user_banned;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserBannedScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyClassKeyName = 0;

  @KeepFieldType
  static UserBannedScreenViewModel keepFieldType;
}
