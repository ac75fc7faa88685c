/*
 * Pairs a lazyClassKeyName constant of 0 with a static selector-view-model field marked
 * KeepFieldType for the key module's provide entry. The field has no initializer, so it stays
 * null.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AuthorizationTypeSelectorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyClassKeyName = 0;

  @KeepFieldType
  static AuthorizationTypeSelectorScreenViewModel keepFieldType;
}
