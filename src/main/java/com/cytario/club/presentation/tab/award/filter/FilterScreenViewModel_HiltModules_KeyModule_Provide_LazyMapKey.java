/*
 * Holds the provide key id 0 for the key module's provider, plus a static field typed
 * FilterScreenViewModel kept under KeepFieldType.
 */
package com.cytario.club.presentation.tab.award.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FilterScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKeyId = 0;

  @KeepFieldType
  static FilterScreenViewModel keepFieldType;
}
