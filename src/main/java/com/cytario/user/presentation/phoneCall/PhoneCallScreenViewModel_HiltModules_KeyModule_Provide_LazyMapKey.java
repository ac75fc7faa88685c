/*
 * Map-key holder for the KeyModule provision, with MAP_KEY_VALUE fixed at 0 and a static
 * keepFieldType field of type PhoneCallScreenViewModel.
 */
package com.cytario.user.presentation.phoneCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhoneCallScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MAP_KEY_VALUE = 0;

  @KeepFieldType
  static PhoneCallScreenViewModel keepFieldType;
}
