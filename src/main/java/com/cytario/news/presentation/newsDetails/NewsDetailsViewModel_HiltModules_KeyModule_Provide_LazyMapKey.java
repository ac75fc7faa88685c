/*
 * Key class for KeyModule's provide binding: a static NewsDetailsViewModel-typed field kept for
 * Dagger through KeepFieldType, and KEY_INDEX fixed at 0.
 */
package com.cytario.news.presentation.newsDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NewsDetailsViewModel keepFieldType;

  public static final int KEY_INDEX = 0;
}
