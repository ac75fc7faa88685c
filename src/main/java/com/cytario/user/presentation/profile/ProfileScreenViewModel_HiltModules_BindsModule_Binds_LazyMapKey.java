/*
 * Map-key holder for the binds module, with MAP_KEY_VALUE fixed at 0 and a KeepFieldType static
 * field typed ProfileScreenViewModel.
 */
package com.cytario.user.presentation.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY_VALUE = 0;

  @KeepFieldType
  static ProfileScreenViewModel keepFieldType;
}
