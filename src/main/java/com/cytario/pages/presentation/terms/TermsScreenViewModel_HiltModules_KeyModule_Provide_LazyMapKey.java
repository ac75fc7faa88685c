/*
 * Pairs a static TermsScreenViewModel-typed field marked @KeepFieldType with placeholderKey, a
 * final int constant of 0 inlined by Java wherever it is read.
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
public final class TermsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TermsScreenViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
