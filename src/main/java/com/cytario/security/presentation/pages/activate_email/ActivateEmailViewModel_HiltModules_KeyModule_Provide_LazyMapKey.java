/*
 * Same layout as the BindsModule key holder, for the KeyModule provide entry: index 0 and a static
 * field whose type names ActivateEmailViewModel.
 */
package com.cytario.security.presentation.pages.activate_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ActivateEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static ActivateEmailViewModel keepFieldType;
}
