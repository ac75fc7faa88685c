/*
 * Holds the binds key id 0 for the view model binds module, plus a static field whose declared
 * type is FilterScreenViewModel.
 */
package com.cytario.club.presentation.tab.award.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FilterScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKeyId = 0;

  @KeepFieldType
  static FilterScreenViewModel keepFieldType;
}
