/*
 * Holds the provide key id 0 for the sheet key module's provider, plus a static field typed
 * CategoriesSheetViewModel kept under KeepFieldType.
 */
package com.cytario.club.presentation.tab.award.filter.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CategoriesSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKeyId = 0;

  @KeepFieldType
  static CategoriesSheetViewModel keepFieldType;
}
