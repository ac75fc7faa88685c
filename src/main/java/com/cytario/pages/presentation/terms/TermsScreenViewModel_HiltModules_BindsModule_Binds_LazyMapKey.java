/*
 * Keeps a static TermsScreenViewModel-typed field under @KeepFieldType alongside placeholderKey, a
 * compile-time int constant of 0 that Java inlines into every reader.
 */
package com.cytario.pages.presentation.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TermsScreenViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
