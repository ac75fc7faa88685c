/*
 * Key class for KeyModule's provide binding: a static NewsViewModel-typed field kept for Dagger
 * through KeepFieldType, and KEY_INDEX fixed at 0.
 */
package com.cytario.news.presentation.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NewsViewModel keepFieldType;

  public static final int KEY_INDEX = 0;
}
