/*
 * Pairs a static PortfolioViewModel-typed field under @KeepFieldType with placeholderKey, a final
 * int constant of 0 that Java inlines wherever it is read.
 */
package com.cytario.portfolio.prsentation;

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
public final class PortfolioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PortfolioViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
