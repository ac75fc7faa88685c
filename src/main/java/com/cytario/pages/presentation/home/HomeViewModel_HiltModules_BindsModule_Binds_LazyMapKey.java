/*
 * Map-key metadata for the binds module of HomeViewModel: mapKey is the constant 0, and
 * keepFieldType is a static HomeViewModel field marked @KeepFieldType.
 */
package com.cytario.pages.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static HomeViewModel keepFieldType;
}
